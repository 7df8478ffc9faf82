/*
 * Parse error with the INVALID_COMMA_POSITION code, holding the given token as its only operand.
 */
package app.parser.error;

import calc.token.Token;

public class InvalidCommaException extends ParseException {

    public InvalidCommaException(Token token) {
        super(ParserErrorCode.INVALID_COMMA_POSITION, token);
    }
}
