/*
 * The four constructors mirror RuntimeException's, so subclasses can pass a message, a cause,
 * both, or neither.
 */
package app.error2;

/**
 * Unchecked base type for calculator exceptions.
 */
public class BaseCalcException extends RuntimeException {
    public BaseCalcException() {}
    public BaseCalcException(Throwable cause) { super(cause); }
    public BaseCalcException(String message) { super(message); }
    public BaseCalcException(String message, Throwable cause) { super(message, cause); }
}
