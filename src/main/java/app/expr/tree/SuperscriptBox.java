/*
 * parseSuperscript lays out an operator token and the B_INT-bracketed group after it as one row.
 * The row holds a TextBox for the token, the group's first token, the first term, the second term
 * and the group's last token. The first term's row is marked BELOW_THE_PREVIOUS with baseline
 * offset 3, while the second term's row keeps the defaults.
 */
package app.expr.tree;

import java.util.ArrayList;
import java.util.EnumSet;
import app.convert.BracketTokenUtil;
import app.expr.ExpressionList;
import app.parser.tokens.TokenType;
import calc.token.Token;
import math.layout.BoxFactory;
import math.layout.BoxListBuilder;
import math.layout.VariableDisplayOption;
import rendering.EvalContext;

public class SuperscriptBox extends HorizontalBox {

    private SuperscriptBox(EvalContext context, ArrayList<Box> boxes) {
        super(context, boxes);
    }

    public static int parseSuperscript(EvalContext ctx, ExpressionList expression, ArrayList<Box> boxes,
                                       Token token, int startIndex, EnumSet<VariableDisplayOption> options) {
        ExpressionList groupExpression = BracketTokenUtil.extractGroupForward(expression, startIndex + 1, TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE);
        ExpressionList firstExpression = BracketTokenUtil.extractGroupForward(groupExpression,1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        // With a 2-token first term, the second term starts at offset 4.
        ExpressionList secondExpression = BracketTokenUtil.extractGroupForward(groupExpression,2 + firstExpression.size(), TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);

        HorizontalBox firstBox = new HorizontalBox(ctx, BoxListBuilder.buildBoxes(ctx, firstExpression, options));
        firstBox.setAlignment(ScriptPosition.BELOW_THE_PREVIOUS);
        firstBox.setBaselineOffset(3);

        HorizontalBox secondBox = new HorizontalBox(ctx, BoxListBuilder.buildBoxes(ctx, secondExpression, options));

        ArrayList<Box> childBoxes = new ArrayList<>();

        // The token is drawn as a plain TextBox here, not through BoxFactory like the brackets.
        childBoxes.add(new TextBox(ctx, token));
        childBoxes.add(BoxFactory.createBox(ctx, groupExpression.get(0), options)); // (
        childBoxes.add(firstBox);
        childBoxes.add(secondBox);
        childBoxes.add(BoxFactory.createBox(ctx, groupExpression.get(groupExpression.size() - 1), options)); // )

        Box superscriptBox = new SuperscriptBox(ctx, childBoxes);

        boxes.add(superscriptBox);
        // Index of the group's last token, since the group starts at startIndex + 1.
        return startIndex + groupExpression.size();
    }



}
