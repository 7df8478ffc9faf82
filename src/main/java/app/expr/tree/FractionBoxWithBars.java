/*
 * Lays out a B_FRACTION-bracketed group of two terms as the group's first token, a centred stack
 * of numerator, horizontal line and denominator, then the group's last token.
 * parseFractionWithBars extracts both terms and builds each one as a row: its own first token, its
 * inner tokens, then its last token. Both rows go to the private constructor, which stores them
 * before buildFractionBar reads them. The finished box is appended to the caller's list.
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

public class FractionBoxWithBars extends HorizontalBox {

    private final Box numerator;
    private final Box denominator;

    private FractionBoxWithBars(EvalContext ctx, Box leftBrace,
                                Box numerator, Box denominator, Box rightBrace) {
        super(ctx);

        // Both fields must be set before buildFractionBar runs, since it reads them; placing these
        // assignments after that call would leave them null there.
        this.numerator = numerator;
        this.denominator = denominator;
        addChild(leftBrace);
        addChild(buildFractionBar());
        addChild(rightBrace);
        addListener(new LayoutMarker() {});
    }


    private Box buildFractionBar() {
        // Both terms get baseline offset 1 before being stacked, and the stack aligns on its
        // middle child, the line.
        numerator.setBaselineOffset(1);
        denominator.setBaselineOffset(1);

        TextBox groupLine = new TextBox(context);
        groupLine.setType(TextBox.ElementKind.HORIZONTAL_LINE);
        groupLine.setLayoutParams(new SizedLayoutParams(-1, -2));

        ParentBox groupBox = new GroupBox(context);
        groupBox.addChild(numerator);
        groupBox.addChild(groupLine);
        groupBox.addChild(denominator);
        groupBox.setGravity(1); // center horizontally
        groupBox.setAlignedChildIndex(1);

        return groupBox;
    }

    public static int parseFractionWithBars(EvalContext ctx, ExpressionList expression, ArrayList<Box> boxes,
                                            int startIndex, EnumSet<VariableDisplayOption> options) {
        // Unlike the other parsers here, the search starts at startIndex itself, so the group's
        // first token is the one at startIndex.
        ExpressionList groupExpression = BracketTokenUtil.extractGroupForward(expression, startIndex, TokenType.B_FRACTION_OPEN, TokenType.B_FRACTION_CLOSE);
        ExpressionList numeratorExpression = BracketTokenUtil.extractGroupForward(groupExpression,1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        ExpressionList denominatorExpression = BracketTokenUtil.extractGroupForward(groupExpression,2 + numeratorExpression.size(), TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        // Only the inner tokens go through BoxListBuilder; the term's first and last tokens are
        // built one by one with BoxFactory and put back at both ends. For a 5-token term, the
        // boxes for tokens 1 to 3 sit between two single boxes.
        ArrayList<Box> numeratorBoxes = BoxListBuilder.buildBoxes(ctx, numeratorExpression.slice(1, numeratorExpression.size() - 1), options);
        numeratorBoxes.add(0, BoxFactory.createBox(ctx, numeratorExpression.get(0), options));
        numeratorBoxes.add(BoxFactory.createBox(ctx, numeratorExpression.get(numeratorExpression.size() - 1), options));
        Box numerator = new HorizontalBox(ctx, numeratorBoxes);

        ArrayList<Box> denominatorBoxes = BoxListBuilder.buildBoxes(ctx, denominatorExpression.slice(1, denominatorExpression.size() - 1), options);
        denominatorBoxes.add(0, BoxFactory.createBox(ctx, denominatorExpression.get(0), options));
        denominatorBoxes.add(BoxFactory.createBox(ctx, denominatorExpression.get(denominatorExpression.size() - 1), options));
        Box denominator = new HorizontalBox(ctx, denominatorBoxes);

        Box[] parenthesis = new Box[] {
                BoxFactory.createBox(ctx, groupExpression.get(0), options),
                BoxFactory.createBox(ctx, groupExpression.get(groupExpression.size() - 1), options)
        };

        Box fractionBox = new FractionBoxWithBars(ctx, parenthesis[0], numerator, denominator, parenthesis[1]);

        boxes.add(fractionBox);
        // The group spans startIndex to startIndex + size - 1, so this is its last token; for
        // startIndex 6 and an 8-token group, 13.
        return startIndex + groupExpression.size() - 1;
    }

}
