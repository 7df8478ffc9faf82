package app.error2;

/**
 * Adds no state; only narrows WrappedException so it can be caught separately.
 */
public class WrappedCalcException extends WrappedException {
    public WrappedCalcException(String msg) {
        super(msg);
    }
    public WrappedCalcException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public WrappedCalcException() {
        super();
    }
}
