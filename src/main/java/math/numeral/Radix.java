/*
 * Maps each supported number base to its integer radix.
 */
package math.numeral;

public enum Radix {
    BINARY(2),
    OCTAL(8),
    DECIMAL(10),
    HEXADECIMAL(16);

    final int radix;

    Radix(int radix) {
        this.radix = radix;
    }

    public int getRadix() {
        return radix;
    }
}
