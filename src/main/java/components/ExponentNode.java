package components;

import app.parser.tokens.Associativity;
import app.parser.tokens.TokenType;
import calc.token.Token;
import jsonmodel.AttributeMap;

/**
 * A bracket token: one side of a B_*_OPEN / B_*_CLOSE pair. Besides plain parentheses, the pairs
 * delimit function arguments, fractions, roots, powers, cells and lists.
 */
public class ExponentNode extends Token {

    /**
     * An opening bracket is read like a prefix; a closing one ranks above it, so that on reaching
     * it every operator since the opening bracket is taken, and the bracket itself is not.
     */
    public ExponentNode(String symbol, TokenType type) {
        super(symbol, type);
        if (isOpening()) {
            associativity = Associativity.PREFIX;
        } else {
            associativity = Associativity.POSTFIX;
            precedence = 1;
        }
    }

    public ExponentNode(AttributeMap map) {
        super(map);
    }

    /**
     * The closing type of an opening type, or null for a type that is not an opening bracket.
     */
    public static TokenType getClosingType(TokenType open) {
        return swap(open, "_OPEN", "_CLOSE");
    }

    public static TokenType getOpeningType(TokenType close) {
        return swap(close, "_CLOSE", "_OPEN");
    }

    public static TokenType closingTypeOf(TokenType open) {
        return getClosingType(open);
    }

    public static TokenType closingOf(TokenType open) {
        return getClosingType(open);
    }

    private static TokenType swap(TokenType type, String from, String to) {
        String name = type.name();
        if (!name.startsWith("B_") || !name.endsWith(from)) {
            return null;
        }
        return TokenType.valueOf(name.substring(0, name.length() - from.length()) + to);
    }

    @Override
    public boolean isBracket() {
        return true;
    }

    @Override
    public boolean isOpening() {
        return getClosingType(getType()) != null;
    }

    @Override
    public boolean isClosing() {
        return getOpeningType(getType()) != null;
    }

    public boolean isOpeningNode() {
        return isOpening();
    }

    /**
     * An opening bracket separates a name before it from what follows.
     */
    @Override
    public boolean isSeparator() {
        return isOpening();
    }

    /**
     * The token after an opening bracket starts a group, so it has nothing on its left.
     */
    public boolean isGroupStart() {
        return isOpening();
    }

    /**
     * The token before a closing bracket ends a group, so it has nothing on its right.
     */
    public boolean isGroupEnd() {
        return isClosing();
    }

    /**
     * True when one of the two opens and the other closes the same kind of bracket.
     */
    public boolean matches(ExponentNode other) {
        return getClosingType(getType()) == other.getType() || getClosingType(other.getType()) == getType();
    }

    public boolean isPairedWith(ExponentNode other) {
        return matches(other);
    }
}
