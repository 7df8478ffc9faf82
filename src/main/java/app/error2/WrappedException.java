package app.error2;

/**
 * Unchecked wrapper; every constructor forwards unchanged to AppException.
 */
public class WrappedException extends AppException {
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
