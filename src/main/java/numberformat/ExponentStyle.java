package numberformat;

/**
 * Exponent display style for DecimalFormatManager.
 */
public enum ExponentStyle {
    /**
     * The formatter branches on the constant itself, not on symbol.
     */
    TEN_POWER("0"),      // 1×10^n display
    E_CHARACTER("1");    // 1En display

    private final String symbol;

    ExponentStyle(String symbol) {
        this.symbol = symbol;
    }
}
