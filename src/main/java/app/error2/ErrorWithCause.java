/*
 * Stores a RuntimeErrorType next to either a message or a Throwable; this field is separate from
 * the Throwable cause.
 */
package app.error2;

import errors.RuntimeErrorType;

public class ErrorWithCause extends BaseCalcException {
    private RuntimeErrorType cause;


    public ErrorWithCause(RuntimeErrorType cause, String msg) {
        super(msg);
        this.cause = cause;
    }

    public ErrorWithCause(RuntimeErrorType cause, Throwable t) {
        super(t);
        this.cause = cause;
    }
}
