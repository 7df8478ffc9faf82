package bitwise;

import app.parser.tokens.TokenType;
import elements.Operator;
import operators.TimesOperator;

/**
 * Creates the bitwise operator tokens. They have no type of their own, so each is a generic
 * operator known by its name.
 */
public class ArithmeticToken {
    private static final int SHIFT = 110;
    private static final int BITWISE = 105;

    private static TimesOperator named(String symbol, int precedence) {
        return new TimesOperator(symbol, TokenType.OPERATOR, precedence);
    }

    public static TimesOperator bitwiseOr() {
        return named("|", BITWISE);
    }

    public static TimesOperator bitwiseAnd() {
        return named("&", BITWISE);
    }

    public static TimesOperator shiftLeft() {
        return named("<<", SHIFT);
    }

    public static TimesOperator shiftRight() {
        return named(">>", SHIFT);
    }

    public static Operator bitwiseNot() {
        return new Operator("~", TokenType.OPERATOR, 140);
    }
}
