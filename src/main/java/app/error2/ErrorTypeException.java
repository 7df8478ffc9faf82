package app.error2;

import errors.RuntimeErrorType;

public class ErrorTypeException extends BaseCalcException {
    /**
     * Separate from Throwable's cause; getCause() still returns only the Throwable passed in.
     */
    private RuntimeErrorType cause;


    public ErrorTypeException(RuntimeErrorType cause, String msg) {
        super(msg);
        this.cause = cause;
    }

    public ErrorTypeException(RuntimeErrorType cause, Throwable t) {
        super(t);
        this.cause = cause;
    }
}
