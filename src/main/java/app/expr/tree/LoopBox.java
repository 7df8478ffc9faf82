/*
 * Lays out a summation, product or definite-integral operator followed by a B_INT-bracketed group
 * of four terms: body, function name, lower limit and upper limit. parseLoop maps the token type
 * to a LoopType, extracts the terms, builds each as a HorizontalBox and hands them to the private
 * constructor. The constructor stacks the upper limit, the operator symbol and the lower limit in
 * a centred column. For sums and products the function-name box and a FunctionToken box are put in
 * front of the lower limit; for integrals a "d" box and the function-name box follow the body
 * instead.
 */
package app.expr.tree;

import java.util.ArrayList;
import java.util.EnumSet;
import app.convert.BracketTokenUtil;
import app.expr.ExpressionList;
import app.parser.tokens.TokenType;
import calc.token.StringToken;
import calc.token.Token;
import operators.FunctionToken;
import math.layout.BoxFactory;
import math.layout.BoxListBuilder;
import math.layout.VariableDisplayOption;
import rendering.EvalContext;

public class LoopBox extends HorizontalBox {

    private final LoopType loopType;

    private LoopBox(EvalContext ctx, LoopType type, Box closeBracket,
                    ParentBox argumentBox, Box functionNameBox, ParentBox bottomLimitBox,
                    ParentBox topLimitBox, Box openBracket, EnumSet<VariableDisplayOption> options
                    ) {
        super(ctx);
        // loopType is set first because addLoopSymbol below switches on it.
        this.loopType = type;




        // Both limit rows get baseline offset 3 before being stacked.
        topLimitBox.setBaselineOffset(3);
        bottomLimitBox.setBaselineOffset(3);

        TextBox functionBox = new TextBox(ctx);
        functionBox.setLayoutParams(new SizedLayoutParams(-2, -2));
        addLoopSymbol(functionBox);

        ParentBox signBox = new GroupBox(ctx);
        signBox.addChild(topLimitBox);
        signBox.addChild(functionBox);
        signBox.addChild(bottomLimitBox);

        // Index 1 is the symbol; it is accepted only because the three children were added just
        // above.
        signBox.setAlignedChildIndex(1);
        signBox.setGravity(1); // center horizontally

        // closeBracket receives the group's first token and openBracket its last, so the row runs:
        // first token, column, body, then for integrals "d" and function name, and last the
        // group's last token.
        addChild(closeBracket);
        addChild(signBox);
        addChild(argumentBox);

        switch (type) {
            case SUMMATION:
            case PRODUCT:
                // Both inserts go to index 0, so the second lands first: a lower limit of [a]
                // becomes [function name, FunctionToken box, a]. The row is changed after being
                // put in the column, which sees the change because it holds the same object.
                bottomLimitBox.addChildAt(0, BoxFactory.createBox(ctx, FunctionToken.create(), options));
                bottomLimitBox.addChildAt(0, functionNameBox);
                break;
            case INTEGRAL:
                Box dBox = BoxFactory.createBox(ctx, new StringToken("d"), options);
                addChild(dBox);
                addChild(functionNameBox);
                dBox.addListener(new LayoutMarker() {

                });
                break;
        }
        addChild(openBracket);
    }

    /* Parse an operator with upper and lower limits */
    public static int parseLoop(EvalContext ctx, ExpressionList expression,
                                ArrayList<Box> boxes, Token token, int startIndex,
                                EnumSet<VariableDisplayOption> options) {
        LoopType type;

        // Any token type other than FUN_SUM, FUN_PRODUCT and FUN_DEFINED_INTEGRATE throws before
        // any box is built.
        switch (token.getType()) {
            case FUN_SUM:
                type = LoopType.SUMMATION;
                break;
            case FUN_PRODUCT:
                type = LoopType.PRODUCT;
                break;
            case FUN_DEFINED_INTEGRATE:
                type = LoopType.INTEGRAL;
                break;
            default:
                throw new RuntimeException("Can't create loop view with type=" + token.getType());
        }


        ExpressionList groupExpression = BracketTokenUtil.extractGroupForward(expression, startIndex + 1, TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE);
        // Terms start at offset 1 with one token skipped between them. With a 3-token body, a
        // 2-token function and a 1-token lower limit, the function starts at 5, the lower limit at
        // 8 and the upper limit at 10.
        ExpressionList bodyExpression = BracketTokenUtil.extractGroupForward(groupExpression,1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        ExpressionList functionExpression = BracketTokenUtil.extractGroupForward(groupExpression,2 + bodyExpression.size(), TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        ExpressionList lowerExpression = BracketTokenUtil.extractGroupForward(groupExpression,3 + bodyExpression.size() + functionExpression.size(), TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        ExpressionList upperExpression = BracketTokenUtil.extractGroupForward(groupExpression,4 + bodyExpression.size() + functionExpression.size() + lowerExpression.size(), TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);

        Box closeBracketBox = BoxFactory.createBox(ctx, groupExpression.get(0), options);
        HorizontalBox argumentBox = new HorizontalBox(ctx, BoxListBuilder.buildBoxes(ctx, bodyExpression, options));
        HorizontalBox functionNameBox = new HorizontalBox(ctx, BoxListBuilder.buildBoxes(ctx, functionExpression, options));
        HorizontalBox lowerLimitBox = new HorizontalBox(ctx, BoxListBuilder.buildBoxes(ctx, lowerExpression, options));
        HorizontalBox upperLimitBox = new HorizontalBox(ctx, BoxListBuilder.buildBoxes(ctx, upperExpression, options));
        Box openBracketBox = BoxFactory.createBox(ctx, groupExpression.get(groupExpression.size() - 1), options);

        Box loopBox = new LoopBox(
                ctx,
                type,
                closeBracketBox,
                argumentBox,
                functionNameBox,
                lowerLimitBox,
                upperLimitBox,
                openBracketBox,
                options
        );

        boxes.add(loopBox);
        // This returns one past the group's last token: for startIndex 4 and a 12-token group
        // spanning 5 to 16, it returns 17.
        return startIndex + groupExpression.size() + 1;
    }

    /**
     * The symbol kind follows loopType, while every case sets the same text.
     */
    private void addLoopSymbol(TextBox symbolBox) {
        switch (this.loopType) {
            case SUMMATION:
                symbolBox.setType(TextBox.ElementKind.SUMMATION);
                symbolBox.setText("11");
                break;
            case PRODUCT:
                symbolBox.setType(TextBox.ElementKind.PRODUCT);
                symbolBox.setText("11");
                break;
            case INTEGRAL:
                symbolBox.setType(TextBox.ElementKind.INTEGRAL);
                symbolBox.setText("11");
                break;
        }
    }

    public enum LoopType {
        SUMMATION, PRODUCT, INTEGRAL
    }

    public LoopType getLoopType() {
        return this.loopType;
    }

}
