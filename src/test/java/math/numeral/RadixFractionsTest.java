/*
 * Checks conversion of fractional values between decimal and another radix. formatFraction writes
 * the value's digits after "0." in the given radix, and parseFraction reads such text back into a
 * BigDecimal. The third argument is 10 in every call. Parsing rejects a digit outside the radix
 * and text without a leading "0.", and formatting rejects the whole number 1.
 */
package math.numeral;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

import app.error2.InvalidArgumentException;

public class RadixFractionsTest {

    @Test
    public void formatsAndParsesFractionDigits() {
        // 0.25 is 1/4, which is 0.01 in base 2.
        assertEquals("0.01", RadixFractions.formatFraction(new BigDecimal("0.25"), 2, 10));
        // -0.5 is -8/16, so one hexadecimal digit, 8, with the sign kept in front.
        assertEquals("-0.8", RadixFractions.formatFraction(new BigDecimal("-0.5"), 16, 10));
        assertEquals(new BigDecimal("0.75"), RadixFractions.parseFraction("0.11", 2, 10));
        // B is 11 and 11/16 = 0.6875, with the sign carried through.
        assertEquals(new BigDecimal("-0.6875"), RadixFractions.parseFraction("-0.B", 16, 10));
        // 0.6875 is written as "0.B" and read back unchanged.
        assertEquals(new BigDecimal("0.6875"), RadixFractions.parseFraction(RadixFractions.formatFraction(new BigDecimal("0.6875"), 16, 10), 16, 10));
    }

    @Test(expected = InvalidArgumentException.class)
    public void digitOutsideTheRadixIsRejected() {
        RadixFractions.parseFraction("0.12", 2, 10);
    }

    @Test(expected = InvalidArgumentException.class)
    public void missingLeadingZeroIsRejected() {
        RadixFractions.parseFraction("11", 2, 10);
    }

    @Test(expected = InvalidArgumentException.class)
    public void wholeNumberIsNotAFraction() {
        RadixFractions.formatFraction(BigDecimal.ONE, 2, 10);
    }
}
