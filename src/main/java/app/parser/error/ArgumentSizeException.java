/*
 * Parse error for a wrong argument count. It keeps the expected and actual counts, passes both as
 * message parameters along with the offending token, and picks its error code from the expected
 * count.
 */
package app.parser.error;

import util.ErrorArgs;
import calc.token.Token;

public class ArgumentSizeException extends ParseException {

    private final int expected;
    private final int actual;

    public ArgumentSizeException(Token token, int expected, int actual) {
        super(
            argumentSizeError(expected),
            ErrorArgs.of("expected", expected, "actual", actual),
            token
        );
        this.expected = expected;
        this.actual = actual;
    }

    /**
     * Expected counts 1 to 4 each get their own code, so 3 gives ARGUMENT_SIZE_3, while any other
     * value such as 0 or 5 falls back to ARGUMENT_SIZE.
     */
    private static ParserErrorCode argumentSizeError(int expected) {
        switch (expected) {
            case 1: return ParserErrorCode.ARGUMENT_SIZE_1;
            case 2: return ParserErrorCode.ARGUMENT_SIZE_2;
            case 3: return ParserErrorCode.ARGUMENT_SIZE_3;
            case 4: return ParserErrorCode.ARGUMENT_SIZE_4;
        }
        return ParserErrorCode.ARGUMENT_SIZE;
    }
}
