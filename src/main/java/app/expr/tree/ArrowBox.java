/*
 * Turns an operator token followed by a B_INT-bracketed group of three terms into one horizontal
 * row. The row holds the group's first token, then a stacked column, then the first term, then the
 * group's last token. The column holds the operator's own box over a row made of the second term,
 * an arrow text and the third term. For one-sided limit tokens a ⁺ or ⁻ box is added at the end of
 * that row. parseArrowLimits extracts the terms, builds their boxes through BoxListBuilder and
 * BoxFactory, calls the private constructor and appends the result to the caller's list.
 */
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

public final class ArrowBox extends HorizontalBox {

    /**
     * Operator token this box was built for; it is also turned into the first child of the stacked
     * column, and getToken hands it back.
     */
    private final Token token;

    private ArrowBox(EvalContext ctx, Token token,
                     Box leftBrace, HorizontalBox argumentBox,
                     HorizontalBox domainBox, HorizontalBox rangeBox, Box signBox,
                     Box rightBrace, EnumSet<VariableDisplayOption> options) {
        super(ctx);
        this.token = token;


        // Children go left to right: opening group token, stacked operator column, first-term row,
        // closing group token.
        addChild(leftBrace);

        ParentBox tokenBox = new GroupBox(ctx);
        tokenBox.addChild(BoxFactory.createBox(ctx, token, options));
        // The column aligns on the operator's box; this call must follow the addChild above,
        // because setAlignedChildIndex throws for an index at or beyond the current child count.
        tokenBox.setAlignedChildIndex(0);

        TextBox arrowBox = new TextBox(ctx);
        arrowBox.setType(TextBox.ElementKind.RIGHT_ARROW);
        arrowBox.setText("->");

        HorizontalBox functionSignBox = new HorizontalBox(ctx);
        functionSignBox.addChild(domainBox);
        functionSignBox.addChild(arrowBox);
        functionSignBox.addChild(rangeBox);
        functionSignBox.setBaselineOffset(3);

        // Only FUN_LIM_FROM_ABOVE and FUN_LIM_FROM_BELOW tokens get a sign box; for any other
        // token signBox is null and the row ends with the third term.
        if (signBox != null) {
            functionSignBox.addChild(signBox);
        }

        tokenBox.addChild(functionSignBox);
        tokenBox.setGravity(1); // center horizontally

        addChild(tokenBox);
        addChild(argumentBox);
        addChild(rightBrace);
    }

    /* Parse an operator with an "a -> b" line under its name */
    public static int parseArrowLimits(EvalContext ctx, ExpressionList expression,
                                       ArrayList<Box> boxes, Token token, int startIndex,
                                       EnumSet<VariableDisplayOption> options) {
        // The group is searched from the token after the operator. Inside it the terms start at
        // offset 1 and one token is skipped between consecutive terms. With a 3-token first term
        // and a 2-token second term, the second starts at 5 and the third at 3 + 3 + 2 = 8.
        ExpressionList groupExpression = BracketTokenUtil.extractGroupForward(expression, startIndex + 1, TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE);
        ExpressionList domainExpression = BracketTokenUtil.extractGroupForward(groupExpression,1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        ExpressionList rangeExpression = BracketTokenUtil.extractGroupForward(groupExpression,2 + domainExpression.size(), TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        ExpressionList argumentExpression = BracketTokenUtil.extractGroupForward(groupExpression,3 + domainExpression.size() + rangeExpression.size(), TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);

        Box leftParenthesisBox = BoxFactory.createBox(ctx, groupExpression.get(0), options);
        // The first term becomes argumentBox, placed after the column; the second becomes
        // domainBox, left of the arrow; the third becomes rangeBox, right of the arrow.
        HorizontalBox argumentBox = new HorizontalBox(ctx, BoxListBuilder.buildBoxes(ctx, domainExpression, options));
        HorizontalBox domainBox = new HorizontalBox(ctx, BoxListBuilder.buildBoxes(ctx, rangeExpression, options));
        HorizontalBox rangeBox = new HorizontalBox(ctx, BoxListBuilder.buildBoxes(ctx, argumentExpression, options));


        Box signBox = null;

        if (token.getType() == TokenType.FUN_LIM_FROM_ABOVE) {
            signBox = BoxFactory.createBox(ctx, new StringToken("⁺"), options);
        } else if (token.getType() == TokenType.FUN_LIM_FROM_BELOW) {
            signBox = BoxFactory.createBox(ctx, new StringToken("⁻"), options);
        }

        Box rightParenthesisBox = BoxFactory.createBox(ctx, groupExpression.get(groupExpression.size() - 1), options);

        Box arrowBox = new ArrowBox(ctx, token,
                leftParenthesisBox,
                argumentBox, domainBox, rangeBox, signBox,
                rightParenthesisBox, options);

        boxes.add(arrowBox);
        // The group starts at startIndex + 1, so this is the index of its last token; for
        // startIndex 4 and a 10-token group, 14.
        return startIndex + groupExpression.size();
    }

    public Token getToken() {
        return token;
    }
}
