package app.error2;

/**
 * Unchecked base type for calculator exceptions.
 */
public class AppException extends RuntimeException {
    /**
     * Constructors mirror RuntimeException's, so subclasses pass message and cause straight
     * through.
     */
    public AppException() {}
    public AppException(Throwable cause) { super(cause); }
    public AppException(String message) { super(message); }
    public AppException(String message, Throwable cause) { super(message, cause); }
}
