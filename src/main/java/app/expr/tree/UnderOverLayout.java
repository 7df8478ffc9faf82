/*
 * Lays out a token whose bracketed group holds three terms, read the same way as in
 * FractionLayout. The children are, in order: an over row with "d" above a line above "d" followed
 * by term two; the opening token box; term one; an under row holding term two, a function token
 * box and term three; and the closing token box. buildUnderRow substitutes "?" when term two is
 * empty, so that row still shows something.
 */
package app.expr.tree;

import components.ExponentNode;
import app.convert.BracketTokenUtil;
import app.expr.ExpressionList;
import math.layout.BoxFactory;
import math.layout.BoxListBuilder;
import math.layout.VariableDisplayOption;
import rendering.EvalContext;
import operators.FunctionToken;
import calc.token.BlockTokens;
import calc.token.StringToken;
import calc.token.Token;
import app.parser.tokens.TokenType;

import java.util.ArrayList;
import java.util.EnumSet;

public class UnderOverLayout extends HorizontalBox {
    private UnderOverLayout(EvalContext context, ArrayList<Box> children) {
        super(context, children);
    }

    public static int parseUnderOver(EvalContext context, ExpressionList tokens, ArrayList<Box> boxes, Token token, int i, EnumSet<VariableDisplayOption> set) {
        int index = i + 1;

        // The delimiter pair comes from the token at i + 1 and its closingOf match. Terms start at
        // 1, and each search begins one token past the previous term's end; for example, a 2-token
        // term at 1 puts the next search at 4.
        TokenType currentToken = tokens.get(index).getType();
        TokenType openCurly = currentToken;
        TokenType closeCurly = ExponentNode.closingOf(openCurly);
        ExpressionList elements = BracketTokenUtil.extractGroupForward(tokens, index, openCurly, closeCurly);

        // Each term is followed by its closing token
        int start = 1;
        ExpressionList one = BracketTokenUtil.extractGroupForward(elements, start, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        start += one.size() + 1;
        ExpressionList two = BracketTokenUtil.extractGroupForward(elements, start, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        start += two.size() + 1;
        ExpressionList three = BracketTokenUtil.extractGroupForward(elements, start, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        HorizontalBox textBox = new HorizontalBox(context, BoxListBuilder.buildBoxes(context, one, set));

        ArrayList<Box> childs = new ArrayList<Box>();

        childs.add(buildOverRow(context, two, set));
        childs.add(BoxFactory.createBox(context, elements.get(0), set));
        childs.add(textBox);
        childs.add(buildUnderRow(context, two, three, set));
        childs.add(BoxFactory.createBox(context, elements.get(elements.size() - 1), set));

        UnderOverLayout layout = new UnderOverLayout(context, childs);

        boxes.add(layout);

        // Returns the index of the group's closing token, because the group starts at i + 1.
        return i + elements.size();
    }

    /**
     * Aligns the group on child index 1, the horizontal line, with gravity 1. The line therefore
     * sits between the single "d" and the row made of "d" plus the expression.
     */
    private static GroupBox buildOverRow(EvalContext context, ExpressionList expr, EnumSet<VariableDisplayOption> set) {
        ArrayList<Box> childs = new ArrayList<>();

        childs.add(new TextBox(context, new StringToken("d")));
        TextBox box = new TextBox(context);
        box.setType(TextBox.ElementKind.HORIZONTAL_LINE);
        box.setLayoutParams(new SizedLayoutParams(-1, -2));
        childs.add(box);
        HorizontalBox inner = new HorizontalBox(context);
        inner.addChild(new TextBox(context, new StringToken("d")));
        inner.addChild(new HorizontalBox(context, BoxListBuilder.buildBoxes(context, expr, set)));
        childs.add(inner);
        GroupBox over = new GroupBox(context, childs);
        over.setAlignedChildIndex(1);
        over.setGravity(1);
        return over;
    }

    /**
     * Parameter one receives term two and parameter two receives term three. The row is positioned
     * below the previous box with a baseline offset of 0.
     */
    private static Box buildUnderRow(EvalContext context, ExpressionList one, ExpressionList two, EnumSet<VariableDisplayOption> set) {
        ExpressionList substituteOne = one.deepCopy();
        if (substituteOne.isEmpty()) {
            // The "?" goes into deepCopy's result, not into the list passed in, which is the same
            // list the over row was built from.
            substituteOne.add(BlockTokens.ofSymbol("?")); // Substitution for empty expression
        }
        HorizontalBox row = new HorizontalBox(context);
        row.addAllChildren(BoxListBuilder.buildBoxes(context, substituteOne, set));
        row.addChild(BoxFactory.createBox(context, FunctionToken.create(), set));
        row.addAllChildren(BoxListBuilder.buildBoxes(context, two, set));
        row.setAlignment(ScriptPosition.BELOW_THE_PREVIOUS);
        row.setBaselineOffset(0);
        return row;
    }
}
