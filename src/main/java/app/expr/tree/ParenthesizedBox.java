/*
 * parseParenthesized lays out a B_ABS-bracketed group found after position as a RowBox. The RowBox
 * holds the group's first token, the boxes for its inner tokens, then its last token. It appends
 * the RowBox to the caller's list and returns the index of the group's last token.
 */
package app.expr.tree;

import java.util.ArrayList;
import java.util.EnumSet;
import app.convert.BracketTokenUtil;
import app.expr.ExpressionList;
import app.parser.tokens.TokenType;
import math.layout.BoxFactory;
import math.layout.BoxListBuilder;
import math.layout.VariableDisplayOption;
import rendering.EvalContext;

public class ParenthesizedBox extends HorizontalBox {

    public static int parseParenthesized(EvalContext ctx, ExpressionList expression, ArrayList<Box> boxes,
                                         int position, EnumSet<VariableDisplayOption> options) {
        ExpressionList groupExpression = BracketTokenUtil.extractGroupForward(expression, position + 1, TokenType.B_ABS_OPEN, TokenType.B_ABS_CLOSE);
        ArrayList<Box> bodyBoxes = new ArrayList<>();
        bodyBoxes.add(BoxFactory.createBox(ctx, groupExpression.get(0), options));
        bodyBoxes.addAll(BoxListBuilder.buildBoxes(ctx, groupExpression.slice(1, groupExpression.size() - 1), options));
        bodyBoxes.add(BoxFactory.createBox(ctx, groupExpression.get(groupExpression.size() - 1), options));
        boxes.add(new RowBox(ctx, bodyBoxes));
        return position + groupExpression.size();
    }


    /**
     * Passes a null context to HorizontalBox, which still gets an empty child list.
     */
    protected ParenthesizedBox() {
        super(null);
    }
}
