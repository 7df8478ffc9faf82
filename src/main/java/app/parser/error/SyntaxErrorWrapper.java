/*
 * Carries a SyntaxError from the org.matheclipse parser as a BaseCalcException by handing it to
 * the base constructor.
 */
package app.parser.error;

import app.error2.BaseCalcException;
import org.matheclipse.parser.client.SyntaxError;

public class SyntaxErrorWrapper extends BaseCalcException {

    public SyntaxErrorWrapper(SyntaxError exception) {
        super(exception);
    }
}
