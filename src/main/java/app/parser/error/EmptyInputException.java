/*
 * Parse error with the EMPTY_INPUT code, no parameters and an empty token array.
 */
package app.parser.error;

public class EmptyInputException extends ParseException {

    public EmptyInputException() {
        super(ParserErrorCode.EMPTY_INPUT);
    }
}
