/*
 * Lays out a B_INT-bracketed group of two terms as one horizontal row. The row holds a centred
 * stack made from the second term, then the group's first token, the first term and the group's
 * last token. The stack is a "d" text, a horizontal line, and a row of "d" followed by the term.
 * parseFractionWithBars extracts the terms, builds the stack through buildFractionNumerator, wraps
 * the four boxes in a FractionBox and appends it to the caller's list.
 */
package app.expr.tree;

import java.util.ArrayList;
import java.util.EnumSet;
import app.convert.BracketTokenUtil;
import app.expr.ExpressionList;
import app.parser.tokens.TokenType;
import calc.token.StringToken;
import math.layout.BoxFactory;
import math.layout.BoxListBuilder;
import math.layout.VariableDisplayOption;
import rendering.EvalContext;

public class FractionBox extends HorizontalBox {

    private FractionBox(EvalContext ctx, ArrayList<Box> boxes) {

        super(ctx,boxes);
    }

    /**
     * Builds a GroupBox whose children are, in order, a "d" text, a horizontal line and a row of
     * "d" plus the given expression's boxes; alignment index 1 points at the line.
     */
    private static GroupBox buildFractionNumerator(EvalContext ctx,
                                                   ExpressionList numeratorExpression,
                                                   EnumSet<VariableDisplayOption> options) {
        ArrayList<Box> boxes = new ArrayList<>();

        boxes.add(new TextBox(ctx, new StringToken("d")));
        TextBox fractionLine = new TextBox(ctx);
        fractionLine.setType(TextBox.ElementKind.HORIZONTAL_LINE);
        // The line gets SizedLayoutParams(-1, -2) in place of the Box default (-2, -2).
        fractionLine.setLayoutParams(new SizedLayoutParams(-1, -2));
        boxes.add(fractionLine);
        ParentBox boundedBox = new HorizontalBox(ctx);
        boundedBox.addChild(new TextBox(ctx, new StringToken("d")));
        boundedBox.addAllChildren(BoxListBuilder.buildBoxes(ctx, numeratorExpression, options));
        boxes.add(boundedBox);

        GroupBox groupBox = new GroupBox(ctx, boxes);
        groupBox.setAlignedChildIndex(1);
        groupBox.setGravity(1); // center horizontally

        return groupBox;
    }

    public static int parseFractionWithBars(EvalContext ctx, ExpressionList expression, ArrayList<Box> boxes,
                                            int startIndex, EnumSet<VariableDisplayOption> options) {
        ExpressionList groupExpression = BracketTokenUtil.extractGroupForward(expression, startIndex + 1, TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE);
        ExpressionList numeratorExpression = BracketTokenUtil.extractGroupForward(groupExpression,1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        ExpressionList denominatorExpression = BracketTokenUtil.extractGroupForward(groupExpression,2 + numeratorExpression.size(), TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);

        ArrayList<Box> groupBoxes = new ArrayList<>();

        // The second term, not the first, goes into the stack; the first term is drawn after the
        // opening group token.
        groupBoxes.add(buildFractionNumerator(ctx, denominatorExpression, options));
        groupBoxes.add(BoxFactory.createBox(ctx, groupExpression.get(0), options));
        ArrayList<Box> numeratorBoxes = BoxListBuilder.buildBoxes(ctx, numeratorExpression, options);
        groupBoxes.add(new HorizontalBox(ctx, numeratorBoxes));
        groupBoxes.add(BoxFactory.createBox(ctx, groupExpression.get(groupExpression.size() - 1), options));


        Box fractionBox = new FractionBox(ctx, groupBoxes);

        boxes.add(fractionBox);
        // The group starts at startIndex + 1, so this is its last token; for startIndex 2 and a
        // 9-token group spanning 3 to 11, 11.
        return startIndex + groupExpression.size();
    }

}
