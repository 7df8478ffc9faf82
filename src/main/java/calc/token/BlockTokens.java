/*
 * Builds empty-block tokens, either new with a given symbol (a square by default) or from an
 * attribute map when the type is EMPTY_BLOCK; any other type gives null.
 */
package calc.token;

import app.parser.tokens.TokenType;
import jsonmodel.AttributeMap;

public class BlockTokens {
    public static Token createIfEmpty(TokenType type, AttributeMap attrs) {
        if (type == TokenType.EMPTY_BLOCK) {
            return new Token(attrs);
        }
        return null;
    }

    public static Token emptyBlock() {
        return new Token("□", TokenType.EMPTY_BLOCK);
    }

    public static Token ofSymbol(String symbol) {
        return new Token(symbol, TokenType.EMPTY_BLOCK);
    }
}
