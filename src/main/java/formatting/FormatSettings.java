/*
 * Mutable holder of number-formatting and TeX-reading options: display flags, precision, name
 * lists and locale number symbols. Instances start from field defaults, and FormatSettingsFactory
 * adjusts them per MathEngine style, overriding scientific notation, zero trimming, grouping and
 * precision for NCALCFX.
 */
package formatting;

import app.latex2.MathEngine;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Class for holding the formatting settings
 */
public class FormatSettings {

    /**
     * A single shared instance with US symbols; its setters change it for every caller that reads
     * DEFAULT.
     */
    public static final FormatSettings DEFAULT = new FormatSettings();

    public enum MultiplyMode {
        MULTIPLY, DOT_PRODUCT, AUTO
    }
    /**
     * The name-list getters return the internal lists themselves, not copies.
     */
    public List<String> getHexFunctionNames() {
        return hexFunctionNames;
    }

    public List<String> getNanNames() {
        return nanNames;
    }

    public List<String> getSquareNames() {
        return squareNames;
    }

    public List<String> getInfinityNames() {
        return infinityNames;
    }

    public MultiplyMode getMultiplyMode() {
        return multiplyMode;
    }

    private MultiplyMode multiplyMode = MultiplyMode.AUTO;
    private MathEngine style = MathEngine.STANDARD;
    private boolean useExactDigits = true; // use exact mode by default
    private boolean useLegacyRounding = true;
    /**
     * Arrays.asList lists are fixed-size, so add or remove through a getter throws
     * UnsupportedOperationException, while set still works.
     */
    private List<String> hexFunctionNames = Arrays.asList("f", "g", "h", "F", "G", "H");
    private List<String> infinityNames = Arrays.asList("?");
    private List<String> nanNames = Arrays.asList("?");
    private List<String> squareNames = Arrays.asList("square");
    public int getPrecision() {
        return precision;
    }
    /**
     * Digits of precision; setPrecision accepts any int without a range check, and NCALCFX
     * settings raise it to 171.
     */
    private int precision = 154; // default 154 digits
    private boolean allowLowerCase = true;
    private boolean allowUpperCase = true;
    private boolean useFractionSymbol = true;

    public MathEngine getStyle() {
        return style;
    }

    public NumberSymbols getSymbols() {
        return symbols;
    }

    /**
     * Set by every constructor, from the given NumberSymbols or from Locale.US ones;
     * hasCommaDecimalSeparator reads it, so a null passed in makes that call throw.
     */
    private NumberSymbols symbols;

    private boolean useGrouping = true;
    private boolean useScientific;


    private boolean showBase;


    public boolean isUseFractionSymbol() {
        return useFractionSymbol;
    }
    /**
     * True only when the decimal separator string is exactly a comma, as with locales that write
     * 1,5.
     */
    public boolean hasCommaDecimalSeparator() {
        return symbols.getDecimalSeparator().equals(",");
    }
    private boolean useUnderscore;
    private boolean autoUnit;

    public boolean isUseGrouping() {
        return useGrouping;
    }

    /**
     * Check if the formatter should force scientific notation.
     * @return boolean - true if forcing scientific notation, false otherwise
     */
    public boolean isUseScientific() {
        return useScientific;
    }

    public FormatSettings() {
        this(NumberSymbols.forLocale(Locale.US));
    }

    /**
     * Construct a new settings instance with the supplied number symbols, and auto-units 'on'
     */
    public FormatSettings(NumberSymbols symbols) {
        // autoUnit and showBase are set only here, and the other two constructors reach this one,
        // so every instance has auto units on and the base hidden; other fields keep their
        // declared defaults.
        this.autoUnit = true;
        this.showBase = false;
        this.symbols = symbols;
    }
    /**
     * Build the new format settings for the given MathEngine
     * @param style the math engine style
     */
    public FormatSettings(MathEngine style) {
        this(NumberSymbols.forLocale(Locale.US));
        // style is set after the chained call, overriding the STANDARD default.
        this.style = style;
    }

    public boolean isTrimZeros() {
        return trimZeros;
    }

    public boolean isUseUnderscore() {
        return useUnderscore;
    }

    private boolean trimZeros = true;

    public boolean isForceSign() {
        return forceSign;
    }

    private boolean forceSign;

    public boolean isAutoUnit() {
        return autoUnit;
    }

    public boolean isShowBase() {
        return showBase;
    }

    public boolean isAllowLowerCase() {
        return allowLowerCase;
    }

    public boolean isAllowUpperCase() {
        return allowUpperCase;
    }

    public boolean isUseExactDigits() {
        return useExactDigits;
    }

    public void setUseGrouping(boolean useGrouping) {
        this.useGrouping = useGrouping;
    }

    public void setUseScientific(boolean useScientific) {
        this.useScientific = useScientific;
    }

    public void setTrimZeros(boolean trimZeros) {
        this.trimZeros = trimZeros;
    }

    public void setPrecision(int newPrecision) {
        this.precision = newPrecision;
    }

    /** The precedence given to the prefix operators built while reading TeX. */
    public int getOptions() {
        // Returns the precision field, the same value as getPrecision.
        return precision;
    }

    /**
     * Returns that same precision int, not the MathEngine given by getStyle.
     */
    public int style() {
        return getOptions();
    }

    /** Names that a TeX symbol lookup drops (gives an empty list for). */
    public Collection<String> names() {
        return ignoredNames;
    }

    /** Words of \text{..} that are list labels and are dropped. */
    public Collection<String> getListLabels() {
        return listLabels;
    }

    public boolean isTextIgnored() {
        return textIgnored;
    }

    public boolean keepsEnumerators() {
        return keepEnumerators;
    }

    public boolean removesNonAlphanumeric() {
        return removeNonAlphanumeric;
    }

    public boolean stripDeterminantBars() {
        return stripDeterminantBars;
    }

    /**
     * No method here assigns these two lists or the four flags below, so they keep these values:
     * empty immutable lists, false flags, and stripDeterminantBars true.
     */
    private List<String> ignoredNames = Collections.emptyList();
    private List<String> listLabels = Collections.emptyList();
    private boolean textIgnored;
    private boolean keepEnumerators;
    private boolean removeNonAlphanumeric;
    private boolean stripDeterminantBars = true;


}
