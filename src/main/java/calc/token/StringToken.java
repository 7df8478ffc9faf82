/*
 * Token of type STRING that reports itself as a string; it can be built from a character sequence,
 * a single char, or a stored attribute map.
 */
package calc.token;

import app.parser.tokens.TokenType;
import jsonmodel.AttributeMap;

public class StringToken extends Token {
    public StringToken(CharSequence symbol) {
        super(symbol.toString(), TokenType.STRING);
    }

    @Override
    public boolean isString() {
        return true;
    }

    public StringToken(char symbol) {
        super(Character.toString(symbol), TokenType.STRING);
    }

    public StringToken(AttributeMap attrs) {
        super(attrs);
    }
}
