/*
 * The key stays null for the single-argument constructors; the two-string form keeps the key and
 * uses details as the message, or the key when details is null.
 */
package app.error2;

import org.matheclipse.parser.client.math.MathException;

/**
 * Calculator exception that carries an error key.
 */
public class CalculationException extends BaseCalcException {
    private final String key;
    public CalculationException(MathException exception) {
        super(exception);
        this.key = null;
    }

    public CalculationException(String msg) {
        super(msg);
        this.key = null;
    }
    public CalculationException(String key, String details) {
        super(details != null ? details : key);
        this.key = key;
    }
}
