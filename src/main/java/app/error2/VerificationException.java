package app.error2;

/**
 * Thrown when a converted expression fails its check against the original.
 */
public class VerificationException extends BaseCalcException {
    public VerificationException(String msg) { super(msg); }
}
