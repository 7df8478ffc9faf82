/*
 * Lays out a B_INT-bracketed group of two terms as a row of the first term, an " if " text and the
 * second term. parseIntegral extracts the terms, builds each as a HorizontalBox through
 * BoxListBuilder and appends one IntegralBox to the caller's list. The group's bracket tokens and
 * the token argument get no boxes.
 */
package app.expr.tree;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import app.convert.BracketTokenUtil;
import app.expr.ExpressionList;
import app.parser.tokens.TokenType;
import calc.token.StringToken;
import calc.token.Token;
import math.layout.BoxListBuilder;
import math.layout.VariableDisplayOption;
import rendering.EvalContext;

public class IntegralBox extends HorizontalBox {

    public IntegralBox(EvalContext context, List<Box> children) {
        super(context, children);
    }

    public static int parseIntegral(EvalContext ctx, ExpressionList expression, ArrayList<Box> boxes,
                                    Token token, int position, EnumSet<VariableDisplayOption> options) {
        ExpressionList groupExpression = BracketTokenUtil.extractGroupForward(expression, position + 1, TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE);
        // Terms start at offset 1 with one token skipped between them, so a 4-token body puts the
        // condition at 6.
        ExpressionList bodyExpression = BracketTokenUtil.extractGroupForward(groupExpression,1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        ExpressionList conditionExpression = BracketTokenUtil.extractGroupForward(groupExpression,2 + bodyExpression.size(), TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);

        List<Box> groupBoxes = new ArrayList<>(4);

        HorizontalBox bodyBox = new HorizontalBox(ctx, BoxListBuilder.buildBoxes(ctx, bodyExpression, options));
        groupBoxes.add(bodyBox);

        Box closeBracket = new TextBox(ctx, new StringToken(" if "));
        // The " if " text gets z-index 100, above the -1 every Box starts with.
        closeBracket.setZIndex(100);
        groupBoxes.add(closeBracket);

        HorizontalBox conditionBox = new HorizontalBox(ctx, BoxListBuilder.buildBoxes(ctx, conditionExpression, options));
        groupBoxes.add(conditionBox);

        boxes.add(new IntegralBox(ctx, groupBoxes));
        // The group starts at position + 1, so this is the index of its last token.
        return position + groupExpression.size();
    }

}
