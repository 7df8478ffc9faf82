/*
 * Turns a NumberToken into a flat ExpressionList of display tokens. formatNumber first produces
 * plain text through one of the mode-specific formatters, then either maps each character to a
 * token or, when the text carries an E or e exponent, hands it to formatExponential, which lays
 * out the mantissa, a times-ten-to-the-power structure or an E token, and the exponent.
 * charToComponent is the one place where characters, SI prefix letters included, become tokens.
 * buildDisplay fills in settings from the context before calling formatNumber.
 */
package numberformat;

import components.ComponentFactory;
import components.ExponentNode;
import app.error2.CalcException;
import app.expr.ExpressionList;
import app.util.Logger;
import operators.ConstantFactory;
import operators.TimesOperator;
import calc.token.StringToken;
import calc.token.Token;
import context.ContextSource;
import tokens.numeric.NumberToken;
import tokens.numeric.TokenFactory;

import java.math.BigDecimal;

/**
 * Formats a NumberToken into an ExpressionList of Token components for display.
 *
 * Supports normal, fixed, engineering, SI-prefix and scientific formats, with the
 * exponent shown either as a power of ten or with an E character (ExponentStyle).
 */
public class DisplayFormatter {

    // --------------------------------------------------------------------------------------------
    // Character → Component mapping
    // --------------------------------------------------------------------------------------------

    public static Token charToComponent(final char ch, final FormatMode mode) {
        // Digits, '.', '+' and '-' map to fixed tokens; letters depend on the mode, and any other
        // character is reported through Logger.throwCause when Logger.throwErrors is set and
        // otherwise wrapped in a StringToken.
        switch (ch) {
            case '0': return TokenFactory.digit0();
            case '1': return TokenFactory.digit1();
            case '2': return TokenFactory.digit2();
            case '3': return TokenFactory.digit3();
            case '4': return TokenFactory.digit4();
            case '5': return TokenFactory.digit5();
            case '6': return TokenFactory.digit6();
            case '7': return TokenFactory.digit7();
            case '8': return TokenFactory.digit8();
            case '9': return TokenFactory.digit9();
            case '.': return TokenFactory.decimalPoint();
            case '+': return ConstantFactory.newPlus();
            case '-': return ConstantFactory.newMinus();
            case 'E':
                // In ENG_SI mode an 'E' left by SiPrefixFormatter is the exa prefix, so it becomes
                // a constant whose value text is "10^18" from exponentOf; in other modes it is the
                // exponent marker.
                if (mode == FormatMode.ENG_SI) {
                    return mathexpr.ConstantFactory.createConstant(
                            "E",
                            "10^" + SiPrefixFormatter.exponentOf("E")
                    );
                } else {
                    return calc.token.TokenFactory.newPowTen();
                }
            case 'e':
                return calc.token.TokenFactory.newPowTen();
            default:
                // Only ENG_SI mode treats letters as prefixes: 'k' becomes a constant valued
                // "10^3", the micro sign one valued "10^-6". The empty prefix can never equal a
                // one-character string.
                if (mode == FormatMode.ENG_SI) {
                    for (String prefix : SiPrefixFormatter.prefixes) {
                        if (prefix.equals(Character.toString(ch))) {
                            // Got a number with an SI prefix. Convert prefix to readable form.
                            return mathexpr.ConstantFactory.createConstant(prefix, "10^" + SiPrefixFormatter.exponentOf(prefix));
                        }
                    }
                }
                // Reached for any unmatched character, including a prefix letter outside ENG_SI
                // mode; if throwCause returns, the StringToken fallback is used.
                if (Logger.throwErrors) Logger.throwCause(new CalcException("char: " + ch));

                // returning a StringToken supports chars other than digits, +, -, dot
                return new StringToken(ch);
        }
    }

    // --------------------------------------------------------------------------------------------
    // Top-level formatting entry points
    // --------------------------------------------------------------------------------------------

    public static ExpressionList buildDisplay(
            final NumberToken num,
            final FormatMode mode,
            final ContextSource context
    ) {
        // Without a context every numeric setting falls back to 10 and exponents are shown as
        // powers of ten.
        final int precision = (context == null) ? 10 : context.getPrecision();
        final int scale = (context == null) ? 10 : context.getScale();
        final int radix = (context == null) ? 10 : context.getRadix();
        final ExponentStyle style = (context == null) ? ExponentStyle.TEN_POWER : context.getNotation();

        return formatNumber(num, mode, style, radix, scale, precision);
    }

    /**
     * These helpers build a fresh formatter on each call; SiPrefixFormatter also relies on
     * formatEngineering.
     */
    public static String formatEngineering(final Number number, final int precision) {
        return new EngineerFormatter().format(number, precision);
    }

    public static String formatSi(final Number number, final int precision) {
        return new SiPrefixFormatter().format(number, precision);
    }

    public static String formatExact(final String s) {
        return new BigDecimalFormatter().formatExactly(s);
    }

    public static String formatFixed(final Number number, final int scale) {
        return new FixedFormatter().format(number, scale);
    }

    public static String formatScientific(final Number number, final int radix) {
        return new ScientificFormatter().format(number, radix);
    }

    /**
     * Main display number formatting entry point.
     * Handles all FormatModes and ExponentStyles.
     */
    public static ExpressionList formatNumber(
            final NumberToken num,
            final FormatMode mode,
            final ExponentStyle style,
            final int radix,
            final int scale,
            final int precision
    ) {
        try {
            // The BigDecimal feeds every mode except NORMAL, which formats the token's own string
            // value instead.
            BigDecimal n = num.toBigDecimal();
            String str;

            // 1. Get base formatted string (plain text) of the value.
            switch (mode) {
                case NORMAL:
                    str = formatExact(num.getValue());
                    break;
                case ENG:
                    str = formatEngineering(n, precision);
                    break;
                case ENG_SI:
                    str = formatSi(n, precision);
                    break;
                case FIXED:
                    str = formatFixed(n, scale);
                    break;
                case SCI:
                    // precision goes into formatScientific's second parameter, which
                    // ScientificFormatter uses as the count of mantissa fraction digits.
                    str = formatScientific(n, precision);
                    break;
                default:
                    str = num.getValue();
                    break;
            }

            // 2. Convert to structured components.
            if (!str.contains("E") && !str.contains("e")) {
                // Simple numeric string (no exponent part).
                final ExpressionList result = new ExpressionList();
                // Each character yields exactly one token, so the list ends up holding
                // str.length() entries.
                result.reserve(str.length());
                appendChars(result, str, mode);
                return result;
            }

            // Has an exponent part.
            return formatExponential(str, style, mode);

        } catch (Exception e) {
            // Any failure, including a mode formatter throwing, is logged and the caller gets a
            // list holding only the original token.
            Logger.logErrorException("DecimalFormatManager", e);
            return new ExpressionList(new Token[]{num});
        }
    }

    // --------------------------------------------------------------------------------------------
    // Exponentials -> Token
    // --------------------------------------------------------------------------------------------

    public static ExpressionList formatExponential(String str, ExponentStyle style, FormatMode mode) {
        final ExpressionList result = new ExpressionList();
        result.reserve(str.length());

        // Text without an exponent is laid out character by character, the same as formatNumber's
        // plain branch.
        if (!str.contains("E") && !str.contains("e")) {
            appendChars(result, str, mode);
            return result;
        }

        final String[] parts = str.split("[Ee]");
        // Text with no usable exponent part is laid out as is. In ENG_SI mode "1.5E" (exa) splits
        // into just ["1.5"] because split drops the trailing empty string, so charToComponent
        // later turns the 'E' into the exa constant.
        if (parts.length != 2) {
            appendChars(result, str, mode);
            return result;
        }

        // For "1.234E-5" this yields 1 . 2 3 4, an explicit times, the number 10, the power
        // operator, a power component, the tokens - 5, and an exponent node.
        if (style == ExponentStyle.TEN_POWER) {
            // Standard scientific: 1×10^n

            // mantissa × 10^exponent
            appendChars(result, parts[0], mode);              // "1.234"

            result.add(ConstantFactory.newExplicitTimes());
            result.add(new NumberToken(10));
            final TimesOperator powerOperator = ConstantFactory.newPowerOperator();
            result.add(powerOperator);

            final Token power = ComponentFactory.newPowerComponent();
            result.add(power);

            appendChars(result, parts[1], mode);              // "5"

            final ExponentNode exponentNode = ComponentFactory.newExponentNode();
            result.add(exponentNode);

            // Called only after the operator and the exponent node exist, since the power
            // component is given both; the exponent digit tokens lie between them in the list.
            power.addChildren(powerOperator, exponentNode);

        } /* ExponentStyle.E_CHARACTER */ else {
            // E-character style: value "E" exponent  e.g.  "1.23E5"
            appendChars(result, parts[0], mode);
            // This style stays flat: mantissa tokens, one power-of-ten token, then exponent
            // tokens, so "1.23E5" becomes 1 . 2 3, the marker, 5.
            result.add(calc.token.TokenFactory.newPowTen());
            appendChars(result, parts[1], mode);
        }

        return result;
    }

    // --------------------------------------------------------------------------------------------
    // Helper — append string characters as tokens
    // --------------------------------------------------------------------------------------------

    public static void appendChars(ExpressionList list, String s, FormatMode mode) {
        // Tokens are appended in string order; an empty string adds nothing.
        for (int i = 0; i < s.length(); i++) {
            list.add(charToComponent(s.charAt(i), mode));
        }
    }
}
