/*
 * Builds the comparison and logic operator tokens by handing each symbol and type to
 * OperatorToken, so every relation gets one shared precedence and each logic operator gets its
 * level from its type.
 */
package operators;

import app.parser.tokens.TokenType;
import elements.Operator;

/**
 * Creates the relation and logic operator tokens.
 */
public class FunctionToken {

    /**
     * The equals sign, also the one between a label and its value in a result row.
     */
    public static TimesOperator create() {
        // The engine reads the doubled sign, while the single sign is only the form shown.
        return OperatorToken.relation("==", "=", TokenType.OPERATOR_EQUAL);
    }

    public static TimesOperator notEqual() {
        return OperatorToken.relation("!=", "\u2260", TokenType.OPERATOR_UNEQUAL);
    }

    public static TimesOperator less() {
        // A null shown form leaves the unicode symbol unset, as for greater.
        return OperatorToken.relation("<", null, TokenType.OPERATOR_LESS);
    }

    public static TimesOperator lessOrEqual() {
        return OperatorToken.relation("<=", "\u2264", TokenType.OPERATOR_LESS_EQUAL);
    }

    public static TimesOperator greater() {
        return OperatorToken.relation(">", null, TokenType.OPERATOR_GREATER);
    }

    public static TimesOperator greaterOrEqual() {
        return OperatorToken.relation(">=", "\u2265", TokenType.OPERATOR_GREATER_EQUAL);
    }

    public static TimesOperator and() {
        return OperatorToken.logic("&&", TokenType.OPERATOR_LOGIC_AND);
    }

    public static TimesOperator or() {
        return OperatorToken.logic("||", TokenType.OPERATOR_LOGIC_OR);
    }

    /**
     * Unlike the rest, negation comes back as a prefix Operator, not as a binary token.
     */
    public static Operator not() {
        return OperatorToken.not();
    }
}
