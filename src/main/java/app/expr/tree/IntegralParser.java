package app.expr.tree;

import java.util.ArrayList;
import java.util.EnumSet;
import app.convert.BracketTokenUtil;
import app.expr.ExpressionList;
import app.parser.tokens.TokenType;
import calc.token.StringToken;
import calc.token.Token;
import math.layout.BoxFactory;
import math.layout.BoxListBuilder;
import math.layout.VariableDisplayOption;
import rendering.EvalContext;

/**
 * Integral without limits. Children: the group's first token, the integral sign, the integrand,
 * "d", the variable, and the group's last token.
 */
public class IntegralParser extends HorizontalBox {

    private IntegralParser(EvalContext ctx, ArrayList<Box> children) {
        super(ctx, children);
    }

    /**
     * Reads the integrand and variable terms of the group after the token at startIndex. Returns
     * the index of the next token to read, as buildBoxes does not step past it.
     */
    public static int parseIntegral(EvalContext ctx, ExpressionList expression, ArrayList<Box> boxes,
                                    Token token, int startIndex, EnumSet<VariableDisplayOption> options) {
        ExpressionList groupExpression = BracketTokenUtil.extractGroupForward(expression, startIndex + 1, TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE);
        ExpressionList bodyExpression = BracketTokenUtil.extractGroupForward(groupExpression, 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        ExpressionList variableExpression = BracketTokenUtil.extractGroupForward(groupExpression, 2 + bodyExpression.size(), TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);

        TextBox signBox = new TextBox(ctx);
        signBox.setType(TextBox.ElementKind.INTEGRAL);
        signBox.setText("11");

        ArrayList<Box> children = new ArrayList<>();
        children.add(BoxFactory.createBox(ctx, groupExpression.get(0), options));
        children.add(signBox);
        children.add(new HorizontalBox(ctx, BoxListBuilder.buildBoxes(ctx, bodyExpression, options)));
        children.add(BoxFactory.createBox(ctx, new StringToken("d"), options));
        children.add(new HorizontalBox(ctx, BoxListBuilder.buildBoxes(ctx, variableExpression, options)));
        children.add(BoxFactory.createBox(ctx, groupExpression.get(groupExpression.size() - 1), options));

        boxes.add(new IntegralParser(ctx, children));
        return startIndex + groupExpression.size() + 1;
    }
}
