/*
 * Builds the determinant function token named Det, typed as a plain function token.
 */
package app.matrix;

import jsonmodel.AttributeMap;
import app.parser.tokens.TokenType;
import calc.token.Token;
import function.NamedFunction;

public class DeterminantTokens {

	public static Token readDetToken(AttributeMap attrs) {
		return null;
	}
	
	public static NamedFunction createDetToken() {
		return new NamedFunction("Det", TokenType.FUNCTION);
	}

}
