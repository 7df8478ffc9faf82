/*
 * Checks DisplayFormatter.buildDisplay for each FormatMode, given a ContextSource with a chosen
 * precision and scale, E notation and radix 10. The output is a token list that text joins by
 * symbol, so the expected strings are the digits exactly as displayed.
 */
package numberformat;

import static org.junit.Assert.assertEquals;

import app.expr.ExpressionList;
import calc.token.Token;
import context.ContextSource;
import org.junit.Test;
import tokens.numeric.NumberToken;

public class DisplayFormatterTest {

    /** A display context with the given precision and scale, E notation, radix 10. */
    private static ContextSource context(int precision, int scale) {
        // getNotation is overridden to E_CHARACTER so exponents print as "E"; unit exists only to
        // back getUnit and setUnit.
        return new ContextSource() {
            private FormatMode unit = FormatMode.NORMAL;

            @Override public ExponentStyle getNotation() { return ExponentStyle.E_CHARACTER; }
            @Override public FormatMode getUnit() { return unit; }
            @Override public int getScale() { return scale; }
            @Override public int getPrecision() { return precision; }
            @Override public int getRadix() { return 10; }
            @Override public void setUnit(FormatMode unit) { this.unit = unit; }
        };
    }

    private static String text(ExpressionList tokens) {
        StringBuilder sb = new StringBuilder();
        for (Token t : tokens) {
            sb.append(t.getSymbol());
        }
        return sb.toString();
    }

    @Test
    public void eachModeFormatsWithTheContextSettings() {
        // In NORMAL mode precision 2 does not cut digits: 1234.5 is shown whole.
        assertEquals("1234.5", text(DisplayFormatter.buildDisplay(new NumberToken("1234.5"), FormatMode.NORMAL, context(2, 2))));
        // NORMAL also keeps all eleven decimals of a small value.
        assertEquals("0.12345678901", text(DisplayFormatter.buildDisplay(new NumberToken("0.12345678901"), FormatMode.NORMAL, context(2, 2))));
        // ENG keeps the exponent a multiple of 3: 12500 = 12.5 * 10^3.
        assertEquals("12.5E3", text(DisplayFormatter.buildDisplay(new NumberToken("12500"), FormatMode.ENG, context(2, 2))));
        // ENG_SI writes the same 10^3 as the prefix k.
        assertEquals("12.5k", text(DisplayFormatter.buildDisplay(new NumberToken("12500"), FormatMode.ENG_SI, context(2, 2))));
        // FIXED uses scale, not precision: 0.125 to 2 places gives 0.13, the tie going up.
        assertEquals("0.13", text(DisplayFormatter.buildDisplay(new NumberToken("0.125"), FormatMode.FIXED, context(10, 2))));
        // With scale 0, 12.5 becomes 13, again rounding the tie up.
        assertEquals("13", text(DisplayFormatter.buildDisplay(new NumberToken("12.5"), FormatMode.FIXED, context(10, 0))));
    }

    @Test
    public void scientificModeKeepsThePrecisionDigits() {
        // Precision 2 here means two digits after the point: 0.0012345 = 1.2345E-3, shown as
        // 1.23E-3.
        assertEquals("1.23E-3", text(DisplayFormatter.buildDisplay(new NumberToken("0.0012345"), FormatMode.SCI, context(2, 10))));
    }
}
