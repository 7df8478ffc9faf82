/*
 * Parse error with the PLACEHOLDER_ERROR code that keeps the caller's token array as its operands.
 */
package app.parser.error;

import calc.token.Token;

public class PlaceholderException extends ParseException {

    public PlaceholderException(Token[] operands) {
        super(ParserErrorCode.PLACEHOLDER_ERROR, operands);
    }
}
