package app.errors;

import app.error2.MathException;
import errors.RuntimeErrorType;

public class MathException2 extends MathException {
    private final RuntimeErrorType errorType;

    /**
     * Both constructors set the error type, so it is always present.
     */
    public MathException2(RuntimeErrorType errorType, String message) {
        super(message);
        this.errorType = errorType;
    }

    public MathException2(RuntimeErrorType errorType, Throwable cause) {
        super(cause);
        this.errorType = errorType;
    }
}
