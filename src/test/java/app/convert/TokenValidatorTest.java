/*
 * Checks what TokenValidator rejects. finalizeTokens refuses empty lists, unfilled placeholder
 * blocks and unpaired brackets. checkDecimalSeparators refuses a second decimal point in one
 * number and reports it with an error code.
 */
package app.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.expr.ExpressionList;
import app.parser.error.BracketNotBalancedException;
import app.parser.error.EmptyInputException;
import app.parser.error.ParseException;
import app.parser.error.ParserErrorCode;
import app.parser.error.PlaceholderException;
import calc.token.BlockTokens;
import components.ComponentFactory;
import org.junit.Test;
import tokens.numeric.NumberToken;
import tokens.numeric.TokenFactory;

public class TokenValidatorTest {

    @Test(expected = EmptyInputException.class)
    public void emptyInputIsRejected() {
        TokenValidator.finalizeTokens(new ExpressionList());
    }

    @Test(expected = PlaceholderException.class)
    public void unfilledBlockIsRejected() {
        TokenValidator.finalizeTokens(ExpressionList.of(new NumberToken(1), BlockTokens.emptyBlock()));
    }

    @Test
    public void bracketsMustPairUp() {
        TokenValidator.finalizeTokens(ExpressionList.of(ComponentFactory.openParen(), new NumberToken(1), ComponentFactory.closeParen()));
        // A close before its open fails even though the counts match, so pairing depends on order
        // and not just on totals.
        assertUnbalanced(ExpressionList.of(ComponentFactory.closeParen(), ComponentFactory.openParen()));
        // A parenthesis closed by a list end is also unbalanced, so the bracket kinds must match.
        assertUnbalanced(ExpressionList.of(ComponentFactory.openParen(), new NumberToken(1), ComponentFactory.listEnd()));
    }

    @Test
    public void secondDecimalPointIsRejected() {
        // A single decimal point, as in 1.2, passes without an exception.
        TokenValidator.checkDecimalSeparators(ExpressionList.of(TokenFactory.digit1(), TokenFactory.decimalPoint(), TokenFactory.digit2()));
        try {
            TokenValidator.checkDecimalSeparators(ExpressionList.of(TokenFactory.digit1(), TokenFactory.decimalPoint(),
                    TokenFactory.digit2(), TokenFactory.decimalPoint(), TokenFactory.digit3()));
            fail();
        } catch (ParseException e) {
            assertEquals(ParserErrorCode.INVALID_DECIMAL_PLACE, e.getErrorCode());
        }
    }

    /**
     * Fails the test unless finalizeTokens throws BracketNotBalancedException; any other exception
     * propagates and also fails it.
     */
    private static void assertUnbalanced(ExpressionList tokens) {
        try {
            TokenValidator.finalizeTokens(tokens);
            fail();
        } catch (BracketNotBalancedException expected) {
        }
    }
}
