package app.tex2;

import app.error2.AppException;

/**
 * Failure while reading TeX input. Unchecked, like every calculator exception.
 */
public class ParseException extends AppException {

    public ParseException() {
    }

    public ParseException(String message) {
        super(message);
    }

    public ParseException(Throwable cause) {
        super(cause);
    }
}
