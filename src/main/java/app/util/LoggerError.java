/*
 * Unchecked error raised by Logger's throw methods; as an Error it passes through catch
 * (Exception) blocks.
 */
package app.util;

public class LoggerError extends Error {

    public LoggerError(Throwable cause) {
        super(cause);
    }

    public LoggerError(String message) {
        super(message);
    }

}
