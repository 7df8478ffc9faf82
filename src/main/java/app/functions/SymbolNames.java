/*
 * Command classes such as MixedFraction, RepeatingPart and VariableFunction pass these public
 * static strings to their superclass constructors as their command names.
 */
package app.functions;

/**
 * Names of the symbols and commands known to the parser.
 */

public class SymbolNames {
    public static String implicitMul = "implicitmul";
    public static String constantStyle = "mathrm";
    public static String quotient = "quotient";
    public static String mixFraction = "mixfraction";
    public static String modulo = "modulo";
    public static String variable = "variable";

    public static String degree = "degree";
    public static String minute = "minute";
    public static String second = "second";
    public static String termSeparator = "termseparator";
    public static String dotOperator = "dotoperator";
    public static String imaginaryI = "imaginaryI";
    public static String eulerE = "eulerE";
    public static String exponentialE = "exponentialE";

    public static String decimalSep = "decimalsep";
    public static String thousandSep = "thousandSep";
    /**
     * Computed once at class initialization as a backslash followed by the value thousandSep has
     * at that moment. Assigning thousandSep later leaves this field unchanged, and the same holds
     * for escapedThousandthSep below.
     */
    public static String escapedThousandSep = "\\" + thousandSep;
    public static String thousandthSep = "thousandthSep";
    public static String escapedThousandthSep = "\\" + thousandthSep;

    public static String outPolar = "outpolar";
    public static String outComplex = "outcomplex";
    public static String repeatingPart = "repeatingpart";

    public static String opReplaceAll = "opReplaceAll";
    public static String opSetDelayed = "opSetDelayed";
}
