/*
 * Signals a parse failure, carrying an ErrorKind category and a position alongside its message,
 * both fixed at construction.
 */
package parsing;

import app.error2.BaseCalcException;

public class ParseException extends BaseCalcException {

	private final ErrorKind kind;
	private final int position;

	public static enum ErrorKind {
		SYNTAX, UNKNOWN, INVALID_DIMENSION, DIM_MISMATCH, DATA_TYPE, NO_VARIABLE_FOUND, DOMAIN;
	}

	public ParseException(ErrorKind kind, String msg, int position) {
		super(msg);
		this.kind = kind;
		this.position = position;
	}
}
