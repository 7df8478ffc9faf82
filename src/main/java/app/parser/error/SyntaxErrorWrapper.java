package app.parser.error;

import app.error2.AppException;
import org.matheclipse.parser.client.SyntaxError;

/**
 * Not a ParseException, so it carries no ParserErrorCode or operands.
 */
public class SyntaxErrorWrapper extends AppException {

    public SyntaxErrorWrapper(SyntaxError exception) {
        super(exception);
    }
}
