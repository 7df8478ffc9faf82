package errors;

import app.tex2.ParseException;

/**
 * A TeX command met input it cannot evaluate.
 */
public class EvalError extends ParseException {

    public EvalError(String message) {
        super(message);
    }

    /**
     * For a node that is not the one the command expects.
     */
    public EvalError(String found, String expected) {
        super("found " + found + ", expected " + expected);
    }

    public EvalError(Throwable cause) {
        super(cause);
    }
}
