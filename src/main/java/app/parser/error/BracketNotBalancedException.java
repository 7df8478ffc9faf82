/*
 * Parse error for unbalanced brackets that keeps the expression list and the bracket tokens only
 * in private fields. The base class receives just the error code, so it sees no parameters and an
 * empty token array.
 */
package app.parser.error;

import app.expr.ExpressionList;
import calc.token.Token;

public class BracketNotBalancedException extends ParseException {

    private final Token leftOperand;
    private final Token rightOperand;
    private final ExpressionList expression;

    /**
     * This form leaves leftOperand null when only the right-hand token is available.
     */
    public BracketNotBalancedException(ExpressionList expression, Token rightOperand) {
        super(ParserErrorCode.BRACKET_NOT_BALANCED);
        this.expression = expression;
        this.leftOperand = null;
        this.rightOperand = rightOperand;
    }

    public BracketNotBalancedException(ExpressionList expressions, Token leftOperand, Token rightOperand) {
        super(ParserErrorCode.BRACKET_NOT_BALANCED);
        this.expression = expressions;
        this.leftOperand = leftOperand;
        this.rightOperand = rightOperand;
    }
}
