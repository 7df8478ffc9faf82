package app.error2;

/**
 * Thrown when an argument has a value the method cannot work with.
 */
public class InvalidArgumentException extends BaseCalcException {
    public InvalidArgumentException(String msg) { super(msg); }
}
