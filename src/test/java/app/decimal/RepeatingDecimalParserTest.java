/*
 * Checks that convertRepeatingDecimals rewrites a decimal with a marked repeating part into an
 * exact fraction expression. A list without markers comes back as the same object. Misplaced,
 * empty or non-digit repeats throw ParseException.
 */
package app.decimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import app.convert.ExpressionConverter;
import app.expr.ExpressionList;
import app.parser.error.ParseException;
import calc.token.Token;
import components.ComponentFactory;
import mathexpr.VariableFactory;
import operators.ConstantFactory;
import tokens.numeric.TokenFactory;

public class RepeatingDecimalParserTest {

    /**
     * Collects the given tokens into a new list in order.
     */
    private static ExpressionList tokens(Token... tokens) {
        ExpressionList list = new ExpressionList();
        for (Token t : tokens) {
            list.add(t);
        }
        return list;
    }

    private static String converted(ExpressionList tokens) {
        return ExpressionConverter.toDecimalString(RepeatingDecimalParser.convertRepeatingDecimals(tokens));
    }

    @Test
    public void repeatingDigitsBecomeAFraction() {
        // 0.1 with a repeating 6 is 0.1666…: the digits 016 minus the non-repeating 01, over 90 (a
        // 9 for the repeating digit, a 0 for the plain decimal digit), giving 15/90 = 1/6.
        assertEquals("((016-01)/(90))", converted(tokens(TokenFactory.digit0(), TokenFactory.decimalPoint(),
                TokenFactory.digit1(), ComponentFactory.repeatingStart(), TokenFactory.digit6(), ComponentFactory.repeatingEnd())));
        // 1.333… becomes 13 minus 1 over 9, that is 12/9 = 4/3, and the +2 after the marker is
        // kept as it was.
        assertEquals("((13-1)/(9))+2", converted(tokens(TokenFactory.digit1(), TokenFactory.decimalPoint(),
                ComponentFactory.repeatingStart(), TokenFactory.digit3(), ComponentFactory.repeatingEnd(),
                ConstantFactory.newPlus(), TokenFactory.digit2())));
        ExpressionList plain = tokens(TokenFactory.digit1(), TokenFactory.decimalPoint(), TokenFactory.digit3());
        // With no markers the very same list comes back, not a copy.
        assertSame(plain, RepeatingDecimalParser.convertRepeatingDecimals(plain));
    }

    @Test(expected = ParseException.class)
    public void markerOutsideADecimalIsRejected() {
        converted(tokens(TokenFactory.digit1(), TokenFactory.digit2(), ComponentFactory.repeatingStart(),
                TokenFactory.digit3(), ComponentFactory.repeatingEnd()));
    }

    @Test(expected = ParseException.class)
    public void emptyRepeatingPartIsRejected() {
        converted(tokens(TokenFactory.digit0(), TokenFactory.decimalPoint(), ComponentFactory.repeatingStart(),
                ComponentFactory.repeatingEnd()));
    }

    @Test(expected = ParseException.class)
    public void onlyDigitsMayRepeat() {
        converted(tokens(TokenFactory.digit0(), TokenFactory.decimalPoint(), ComponentFactory.repeatingStart(),
                TokenFactory.digit1(), VariableFactory.createA(), ComponentFactory.repeatingEnd()));
    }
}
