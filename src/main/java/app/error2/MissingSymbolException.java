package app.error2;

/**
 * Thrown when a token or operator has no LaTeX symbol to be written with.
 */
public class MissingSymbolException extends BaseCalcException {
    public MissingSymbolException(String message) { super(message); }
}
