package app.error2;

/**
 * Calculator exception with an optional message.
 */
public class CalcException extends BaseCalcException {
    /**
     * The no-arg form leaves the message null.
     */
    public CalcException() {}
    public CalcException(String msg) { super(msg); }
}
