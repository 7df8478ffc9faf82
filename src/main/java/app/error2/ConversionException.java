package app.error2;

/**
 * Adds no state; only narrows WrappedException so it can be caught separately.
 */
public class ConversionException extends WrappedException {
    public ConversionException(String msg) {
        super(msg);
    }
    public ConversionException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public ConversionException() {
        super();
    }
}
