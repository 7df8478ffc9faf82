package app.error2;

/**
 * Thrown when the evaluator is used in a state that does not allow the call.
 */
public class StateException extends BaseCalcException {
    public StateException(String msg) { super(msg); }
}
