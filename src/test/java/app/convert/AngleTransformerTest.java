/*
 * Checks that degree, minute and second marks in text fold into one FromDms call, and that a lone
 * degree mark becomes a radian conversion.
 */
package app.convert;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AngleTransformerTest {

    private static String parse(String input) {
        return ExpressionConverter.toDefaultString(ExpressionConverter.parseDecimal(input));
    }

    @Test
    public void degreeMinuteSecondBecomeOneValue() {
        assertEquals("FromDms(30,15,20)", parse("30\u00b015'20\""));
        assertEquals("DegreeToRadian(x)", parse("x\u00b0"));
    }

    @Test
    public void minuteMarkAfterBracketedValueIsKept() {
        assertEquals("FromDms(30,15,0)", parse("30\u00b0(15)'"));
    }
}
