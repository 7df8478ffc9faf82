package app.tex2;

import app.error2.BaseCalcException;

/**
 * Failure while reading TeX input. Unchecked, like every calculator exception.
 */
public class ParseException extends BaseCalcException {

    public ParseException() {
    }

    public ParseException(String message) {
        super(message);
    }

    public ParseException(Throwable cause) {
        super(cause);
    }
}
