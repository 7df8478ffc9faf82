/*
 * Mirrors every BaseCalcException constructor, so any throwable, message, or both can be wrapped
 * unchecked.
 */
package app.error2;

public class WrappedException extends BaseCalcException {
    public WrappedException(Throwable cause) {
        super(cause);
    }
    public WrappedException(String message) {
        super(message);
    }
    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }

    public WrappedException() {
        super();
    }
}
