/*
 * Tests the ParseExceptions that parseDecimal reports for missing operands and for misplaced
 * commas and brackets, and checks that a bracket left open is accepted. error() returns the
 * exception thrown or fails the test.
 */
package app.parser2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.convert.ExpressionConverter;
import app.parser.error.BracketNotBalancedException;
import app.parser.error.InvalidCommaException;
import app.parser.error.ParseException;
import app.parser.error.ParserErrorCode;
import org.junit.Test;

public class RpnConverterTest {

    private static ParseException error(String input) {
        try {
            ExpressionConverter.parseDecimal(input);
        } catch (ParseException e) {
            return e;
        }
        // fail always throws, so the return after it is never reached; it is only there because
        // the method must return a value on every path.
        fail(input);
        return null;
    }

    @Test
    public void missingOperandsAreReported() {
        ParseException e = error("1+");
        assertEquals(ParserErrorCode.MISSING_OPERAND_AFTER, e.getErrorCode());
        // The exception's params map holds the operator under "operator", and the message is built
        // from it.
        assertEquals("+", e.getParams().get("operator"));
        assertEquals("An operand is missing after +", e.getMessage());
        assertEquals(ParserErrorCode.MISSING_OPERAND_BEFORE, error("*2").getErrorCode());
        // In "2+*3" the * has no operand before it, because + comes right before it.
        assertEquals(ParserErrorCode.MISSING_OPERAND_BEFORE, error("2+*3").getErrorCode());
        assertEquals(ParserErrorCode.MISSING_OPERAND, error("()").getErrorCode());
    }

    @Test
    public void misplacedSeparatorsAndBracketsAreReported() {
        // These errors are checked by exact class, so a subclass or a more general ParseException
        // would fail.
        assertEquals(InvalidCommaException.class, error(",1").getClass());
        assertEquals(BracketNotBalancedException.class, error(")(").getClass());
    }

    @Test
    public void unclosedBracketIsClosedAtTheEnd() {
        // The open bracket is closed at the end of the input, and the default string drops the
        // brackets, giving "1+2".
        assertEquals("1+2", ExpressionConverter.toDefaultString(ExpressionConverter.parseDecimal("(1+2")));
    }
}
