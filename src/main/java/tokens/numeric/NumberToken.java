/*
 * A numeric literal token that holds its value as a decimal string plus a BigDecimal parsed from
 * it, with a display radix, an optional fixed bit width and flags for rationalization and
 * precision. Every constructor except the map one funnels into the (String, radix, size) form,
 * which strips a trailing ".0" first. Formatting runs through formatRadix and formatDefault; for
 * fixed widths they narrow the value to byte, short, int or long and print its bit pattern.
 * writeTo stores only fields that differ from their defaults, and the map constructor falls back
 * to the field initializers for absent keys.
 */
package tokens.numeric;

import app.config.EngineSettings;

import app.expr.ExpressionList;

import app.parser.tokens.TokenType;

import calc.token.Token;

import operators.ConstantFactory;

import java.math.BigDecimal;

import java.math.BigInteger;

import java.util.Locale;

import jsonmodel.AttributeMap;

import math.numeral.Radix;

import math.numeral.RadixFractions;

import tokens.json.JsonFormatException;

public class NumberToken extends Token {
    /**
     * writeTo compares against this value to decide whether to store the mode at all.
     */
    private static final RationalizationMode DEFAULT_RATIONALIZATION = RationalizationMode.UNSPECIFIED;
    // value as decimal string
    private final String value;
    // internal number used internally for calculations
    private final Number number;
    /**
     * Radix used by getSymbol and formatDefault; 10 means no radix entry is written.
     */
    private int displayRadix = 10;
    // indicates word size of number, -1 if unspecified
    private int bitSize = -1;

    /**
     * Stored in the map only when false.
     */
    private boolean rationalize = true;

    private boolean highPrecision=false;

    private RationalizationMode rationalizationMode = DEFAULT_RATIONALIZATION;

    public int getBitSize() {
        return bitSize;
    }


    public double toDouble() {
        return number.doubleValue();
    }

    @Override
    public String getSymbol() {
        // Base-10 values of unspecified width show the stored string; anything else is rendered by
        // width, e.g. radix 16, bitSize 8, value -1 gives "FF".
        if (displayRadix != 10 || bitSize > 0) {
            return formatDefault();
        } else {
            return value;
        }
    }


    public RationalizationMode getRationalizationMode() {
        return rationalizationMode;
    }


    public String getValue() {
        return value;
    }


    /**
     * Returns the high precision flag.
     *
     * @return boolean
     */
    public boolean isHighPrecision() {
        return highPrecision;
    }
    public boolean isInteger() {
        // Trailing zeros are stripped first, so "2.50" has scale 1 and counts as a fraction, while
        // "100" becomes 1E+2 with scale -2 and counts as an integer.
        return this.toBigDecimal().stripTrailingZeros().scale() <= 0;
    }

    public boolean isFraction() { return !isInteger(); }

    public boolean isRationalize() {
        return rationalize;
    }

    public boolean isTwo() {
        // compareTo ignores scale, so "2.00" matches as well, like the compareTo in isOne.
        return this.toBigDecimal().compareTo(new BigDecimal(2)) == 0;
    }

    public void setHighPrecision(boolean value) {
        this.highPrecision = value;
    }


    public boolean isEven() {
        // A fraction such as 2.5 leaves remainder 0.5 and is not even; -4 leaves zero and is.
        return this.toBigDecimal().remainder(new BigDecimal("2")).compareTo(BigDecimal.ZERO) == 0;
    }

    public boolean isNegative() {
        return this.toBigDecimal().compareTo(BigDecimal.ZERO) < 0;
    }


    @Override
    public boolean isNumber() {
        return true;
    }


    public boolean isOne() {
        // compareTo ignores scale, so "1.00" also counts as one.
        return this.toBigDecimal().compareTo(BigDecimal.ONE) == 0;
    }


    public boolean isPositive() {
        return this.toBigDecimal().compareTo(BigDecimal.ZERO) > 0;
    }


    @Override
    public String getDisplayName() {
        return formatRadix(Radix.DECIMAL);
    }

    @Override
    public void writeTo(AttributeMap json) {
        // Defaults are omitted, so the map constructor must keep the same defaults as the field
        // initializers for a round trip to hold.
        super.writeTo(json);
        json.put("value", value);
        if (bitSize != -1) json.put("bitSize", bitSize);
        if (!rationalize) json.put("rationalize", rationalize);
        if (displayRadix != 10) json.put("displayRadix", displayRadix);
        if (highPrecision) json.put("highPrecision", highPrecision);
        if (rationalizationMode != DEFAULT_RATIONALIZATION) json.put("rationalizationMode", rationalizationMode.value);
        json.put("tokenClass", "number");
    }

    public void setRationalizationMode(RationalizationMode mode) {
        rationalizationMode = mode;
    }

    public void setRationalize(boolean rationalize) {
        this.rationalize = rationalize;
    }

    public NumberToken(int value) {
        this(value, 10);
    }

    public static ExpressionList doubleToTokens(double value) {
        ExpressionList result;
        // NaN maps to the indeterminate constant.
        if (Double.isNaN(value)) {
            Token[] number = new Token[]{mathexpr.ConstantFactory.createIndeterminate()};
            result = new ExpressionList(number);
        } else if (value == Double.NEGATIVE_INFINITY) {
            // Negative infinity becomes two tokens: the negative-infinity token followed by
            // infinity.
            Token[] number = new Token[]{ConstantFactory.createNegativeInfinity(),
                    mathexpr.ConstantFactory.createInfinity()};
            result = new ExpressionList(number);
        } else if (value == Double.POSITIVE_INFINITY) {
            Token[] number = new Token[]{mathexpr.ConstantFactory.createInfinity()};
            result = new ExpressionList(number);
        } else {
            // Finite values go through Double.toString, so 3.0 becomes "3" after the ".0" strip.
            Token[] number = new Token[]{new NumberToken(value)};
            result = new ExpressionList(number);
        }
        return result;
    }

    // returns integer or fraction in the given base
    private String toRadixDecimal(int radix) {
        boolean negative;
        BigDecimal decimalNumber = toBigDecimal();

        // Digits are produced from the absolute value and the sign is prepended at the end.
        if (decimalNumber.signum() < 0) {
            decimalNumber = decimalNumber.abs();
            negative = true;
        } else {
            negative = false;
        }

        // On the non-negative value toBigInteger truncates to the whole part, e.g. -2.5 gives sign
        // "-", integral 2 ("10" in base 2) and fraction 0.5.
        BigInteger integralPart = decimalNumber.toBigInteger();
        BigDecimal fractionPart = decimalNumber.subtract(new BigDecimal(integralPart));
        String fractionStringPart="";
        if (fractionPart.compareTo(BigDecimal.ZERO) != 0) {
            // The fraction is formatted with EngineSettings.defaultDigits, and the "0." that
            // RadixFractions puts before the fraction digits is removed so only those digits
            // follow the added point.
            fractionStringPart = "." + RadixFractions.formatFraction(fractionPart, radix, EngineSettings.defaultDigits).replace("0.", "");
        }
        String sign = "";
        if (negative) {
            sign = "-";
        }

        return sign + integralPart.toString(radix) + fractionStringPart;
    }


    /**
     * Strip tailing dot-zero at the end
     * @param value - actual value
     * @return String
     */
    private static String stripPointZero(String value) {
        // Only an exact ".0" suffix is removed: "5.0" becomes "5", while "5.00" and "1.0E10" stay
        // as they are.
        if (value.endsWith(".0")) {
            value= value.substring(0, value.length() - 2);
        }
        return value;
    }

    private String toRadixString(int radix) {
        String stringRep;
        // Fractions ignore bitSize and use sign-and-magnitude digits.
        if (this.isFraction()) {
            // fraction in the given radix
            stringRep = toRadixDecimal(radix).toUpperCase(Locale.US);
        } else if (radix == 16) {
            int bitSize = this.getBitSize();
            switch (bitSize) {
                case 8:
                    // Narrowing keeps the low 8 bits and the mask reads them as unsigned, e.g. -1
                    // gives "FF" and 300 gives "2C".
                    stringRep = Integer.toHexString(number.byteValue() & 0xFF).toUpperCase(Locale.US);
                    break;
                case 16:
                    stringRep = Integer.toHexString(number.shortValue() & 0xFFFF).toUpperCase(Locale.US);
                    break;
                case 32:
                    // Integer.toHexString already prints the 32-bit pattern unsigned, e.g. -1
                    // gives "FFFFFFFF".
                    stringRep = Integer.toHexString(number.intValue()).toUpperCase(Locale.US);
                    break;
                default:
                    // Any other width, including -1 for unspecified, prints the 64-bit pattern.
                    stringRep = Long.toHexString(number.longValue()).toUpperCase(Locale.US);
            }
        } else if (radix == 8) {
            int bitSize = this.getBitSize();
            switch (bitSize) {
                case 8:
                    stringRep = Integer.toOctalString(number.byteValue() & 0xFF);
                    break;
                case 16:
                    stringRep = Integer.toOctalString(number.shortValue() & 0xFFFF);
                    break;
                case 32:
                    stringRep = Integer.toOctalString(number.intValue());
                    break;
                default:
                    stringRep = Long.toOctalString(number.longValue());
            }
        } else if (radix == 2) {
            int bitSize = this.getBitSize();
            switch (bitSize) {
                case 8:
                    stringRep = Integer.toBinaryString(number.byteValue() & 0xFF);
                    break;
                case 16:
                    stringRep = Integer.toBinaryString(number.shortValue() & 0xFFFF);
                    break;
                case 32:
                    stringRep = Integer.toBinaryString(number.intValue());
                    break;
                default:
                    stringRep = Long.toBinaryString(number.longValue());
            }
        } else if (radix == 10) {
            int bitSize = this.getBitSize();
            switch (bitSize) {
                case 8:
                    // Base 10 narrows without a mask, so the result is signed, e.g. 200 at 8 bits
                    // prints "-56".
                    stringRep = Byte.toString(number.byteValue()).toUpperCase(Locale.US);
                    break;
                case 16:
                    stringRep = Short.toString(number.shortValue()).toUpperCase(Locale.US);
                    break;
                case 32:
                    stringRep = Integer.toString(number.intValue()).toUpperCase(Locale.US);
                    break;
                default:
                    stringRep = Long.toString(number.longValue()).toUpperCase(Locale.US);
            }
        } else {
            // Other radices print the signed long value, ignoring bitSize.
            stringRep = Long.toString(number.longValue(), radix).toUpperCase(Locale.US);
        }
        return stringRep;
    }


    public String formatRadix(Radix radix) {
        // Fractions ignore bitSize: base 10 returns the stored string and other bases use
        // sign-and-digit form.
        if (this.isFraction()) {
            if (radix == Radix.DECIMAL) {
                return value;
            } else {
                return toRadixDecimal(radix.getRadix()).toUpperCase(Locale.US);
            }
        }
        // Fixed widths use the bit-pattern rendering of toRadixString.
        if (bitSize > 0) {
            return toRadixString(radix.getRadix());
        } else {
            // Unspecified widths print base 10 as stored and other bases with a sign, e.g. -10 in
            // base 16 gives "-A".
            if (radix == Radix.DECIMAL) {
                return value;
            } else if (number instanceof BigInteger) {
                return ((BigInteger) number).toString(radix.getRadix()).toUpperCase(Locale.US);
            } else if (number instanceof BigDecimal) {
                return toRadixDecimal(radix.getRadix()).toUpperCase(Locale.US);
            } else {
                return toRadixDecimal(radix.getRadix()).toUpperCase(Locale.US);
            }
        }
    }


    public String formatDefault() {
        return toRadixString(displayRadix);
    }


    public BigDecimal toBigDecimal() {
        // Returns the held BigDecimal when number is one; otherwise value is parsed again.
        if (number instanceof BigDecimal) {
            return (BigDecimal) number;
        } else {
            return new BigDecimal(value);
        }
    }

    public int getDisplayRadix() {
        return displayRadix;
    }

    public NumberToken(long value) {
        this(value, 10);
    }

    public NumberToken(double value){
        this(value, 10);
    }

    public NumberToken(BigInteger bigInt) {
        this(bigInt, 10);
    }

    public NumberToken(BigDecimal bigInt) {
        // BigDecimal.toString may use exponent notation, e.g. "1E+3", which stripPointZero leaves
        // unchanged.
        this(bigInt.toString(), 10);
    }

    public NumberToken(Number value, int radix) {
        // The value is passed on as text, so boxed ints and doubles alike reach BigDecimal through
        // toString.
        this(value.toString(), radix);
    }

    public NumberToken(String value) {
        this(value, 10);
    }

    public NumberToken(String value, int radix) {
        this(value, radix, -1);
    }

    /**
     * Create NumberToken via String
     *
     * @param value - actual value as string
     * @param radix - number radix
     * @param size  - bit size, -1 if unspecified
     */
    public NumberToken(String value, int radix, int size) {
        // The base class gets an empty display name; getDisplayName and getSymbol build their text
        // from value instead.
        super("", TokenType.NUMBER);
        // The strip happens before parsing so value and number describe the same string.
        this.value = stripPointZero(value);
        this.bitSize = size;
        this.precedence = 290;
        this.displayRadix = radix;
        // A string BigDecimal cannot parse makes this throw NumberFormatException.
        this.number = new BigDecimal(this.value);
    }


    public NumberToken(AttributeMap json) {
        super(json);
        // Fails early when the key is absent; the null check below covers a value that is present
        // but null.
        json.require("value");
        if (json.has("displayRadix")){
            displayRadix=json.getInt("displayRadix");
        }
        if (json.has("bitSize")){
            bitSize=json.getInt("bitSize");
        }
        // Unlike the other constructors, the stored string is taken as is, without stripping ".0".
        value=json.getString("value");
        if (json.has("rationalize")) rationalize=json.getBoolean("rationalize");
        if (json.containsKey("highPrecision")) highPrecision=json.getBoolean("highPrecision");
        if (json.containsKey("rationalizationMode")) rationalizationMode
                = RationalizationMode.fromValue(json.getInt("rationalizationMode"));
        if (value==null) throw new JsonFormatException(json);
        number=new BigDecimal(value);
    }


    /**
     * The numeric codes are what writeTo stores under "rationalizationMode".
     */
    public enum RationalizationMode {
        UNSPECIFIED(0),
        FRACTION(1),
        RATIONALIZATION_FUNC(2);

        private final int value;

        RationalizationMode(int value) {
            this.value = value;
        }
        public static RationalizationMode fromValue(int value) {
            for (RationalizationMode mode : RationalizationMode.values()) {
                if (mode.value == value) {
                    return mode;
                }
            }
            // E.g. code 7 yields UNSPECIFIED, which writeTo then omits.
            return UNSPECIFIED;
        }
    }
}
