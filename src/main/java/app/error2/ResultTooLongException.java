package app.error2;

/**
 * Thrown when a result is too long to be shown.
 */
public class ResultTooLongException extends BaseCalcException {
    public ResultTooLongException() {}
}
