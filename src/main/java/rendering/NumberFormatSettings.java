/*
 * Holds the separators, exponent symbol, compact flag, group sizes, grouping flag and radix that
 * number formatting uses. The constructor sets the three separators, and every other value starts
 * at its field default.
 */
package rendering;

import math.numeral.Radix;

/**
 * Only decimal separator, exponent symbol, integer group separator, fraction group separator and
 * compact can change after construction. Group sizes, grouping and radix keep their field
 * defaults.
 */
public class NumberFormatSettings {
    /**
     * Defaults to "E" until setExponentSymbol replaces it.
     */
    private String exponentSymbol = "E";
    private boolean compact =false;
    /**
     * Decimal groups default to 3, while binary, hex and octal groups default to 4.
     */
    private int decimalGroupSize = 3;
    private int binaryGroupSize = 4;
    private int hexGroupSize=4;
    private int octalGroupSize=4;
    private boolean grouping=true;
    /**
     * Starts as decimal and has no setter, so getNumberFormat always returns DECIMAL.
     */
    private Radix numberFormat = Radix.DECIMAL;

    /**
     * Takes whatever the constructor passes, including null or an empty string. Only the setter
     * refuses an empty value.
     */
    private String decimalSeparator;
    private String integerGroupSeparator,fractionGroupSeparator;


    public NumberFormatSettings(String decimalSeparator, String integerGroupSeparator, String fractionGroupSeparator){

        this.decimalSeparator=decimalSeparator;
        this.integerGroupSeparator=integerGroupSeparator;
        this.fractionGroupSeparator=fractionGroupSeparator;
    }

    public Radix getNumberFormat() {
        return numberFormat;
    }

    public int getBinaryGroupSize() {
        return binaryGroupSize;
    }

    public int getDecimalGroupSize() {
        return decimalGroupSize;
    }

    public String getDecimalSeparator() {
        return decimalSeparator;
    }

    public String getExponentSymbol() {
        return exponentSymbol;
    }
    public int getHexGroupSize(){ return hexGroupSize;}
    public int getOctalGroupSize(){ return octalGroupSize;}
    public String getIntegerGroupSeparator(){ return integerGroupSeparator;}
    public String getFractionGroupSeparator(){ return fractionGroupSeparator;}
    public boolean isCompact() {
        return compact;
    }

    public void setDecimalSeparator(String decimalSeparator) {
        // An empty separator is ignored and the previous one is kept. A null separator throws
        // NullPointerException.
        if(decimalSeparator.isEmpty())return;
        this.decimalSeparator = decimalSeparator;
    }

    /**
     * Unlike the decimal separator, any value is accepted here, including an empty string or null.
     */
    public void setExponentSymbol(String exponentSymbol) {
        this.exponentSymbol = exponentSymbol;
    }



    /**
     * An empty string is stored as given, unlike in setDecimalSeparator.
     */
    public void setIntegerGroupSeparator(String integerGroupSeparator) {
        this.integerGroupSeparator = integerGroupSeparator;
    }

    public void setFractionGroupSeparator(String fractionGroupSeparator) {
        this.fractionGroupSeparator = fractionGroupSeparator;
    }
    public void setCompact(boolean v){
        this.compact=v;
    }
}
