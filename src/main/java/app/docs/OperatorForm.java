/*
 * Each constant pairs a Unicode display symbol with an ASCII spelling, both fixed when the enum is
 * initialised.
 */
package app.docs;

public enum OperatorForm {
    RULE("→", "->"),
    EQUAL("=", "==");

    private final String unicodeSymbol;
    private final String asciiSymbol;

    OperatorForm(String unicodeForm, String asciiForm) {
        this.unicodeSymbol = unicodeForm;
        this.asciiSymbol = asciiForm;
    }

    public String getAsciiForm() {
        return asciiSymbol;
    }

    public String getUnicodeForm() {
        return unicodeSymbol;
    }
}
