/*
 * Chooses between numeric and symbolic evaluation, each constant carrying a short label.
 */
package app.config;

public enum CalculateType {
    NUMERIC("DECI"),
    SYMBOLIC("FRAC");

    private final String label;

    CalculateType(String label) {
        this.label = label;
    }
}
