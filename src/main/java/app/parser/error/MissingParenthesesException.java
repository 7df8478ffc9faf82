/*
 * Parse error with the MISSING_OPEN_PARENTHESES code and no parameters or operands.
 */
package app.parser.error;

public class MissingParenthesesException extends ParseException {

    public MissingParenthesesException() {
        super(ParserErrorCode.MISSING_OPEN_PARENTHESES);
    }
}
