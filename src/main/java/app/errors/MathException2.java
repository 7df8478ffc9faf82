/*
 * Base calculation exception that pairs a runtime error type with either a message or a wrapped
 * cause; the type is set once at construction.
 */
package app.errors;

import app.error2.BaseCalcException;
import errors.RuntimeErrorType;

public class MathException2 extends BaseCalcException {
    private final RuntimeErrorType errorType;

    public MathException2(RuntimeErrorType errorType, String message) {
        super(message);
        this.errorType = errorType;
    }

    public MathException2(RuntimeErrorType errorType, Throwable cause) {
        super(cause);
        this.errorType = errorType;
    }
}
