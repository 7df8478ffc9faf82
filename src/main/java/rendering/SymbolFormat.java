/*
 * Extends the number format settings with division and multiplication symbols. The constructor
 * fixes them to "/" and "*", and no setters exist, while the separators are passed on to the
 * superclass.
 */
package rendering;

public class SymbolFormat extends NumberFormatSettings {

    private String divisionSymbol;
    private String multiplicationSymbol;


    public SymbolFormat(String decimalSeparator, String integerGroupSeparator, String fractionGroupSeparator) {
        super(decimalSeparator,integerGroupSeparator,fractionGroupSeparator);
        this.divisionSymbol="/";
        this.multiplicationSymbol="*";
    }

    public String getDivisionSymbol() {
        return divisionSymbol;
    }

    public String getMultiplicationSymbol() {
        return multiplicationSymbol;
    }
}
