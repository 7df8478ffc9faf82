/*
 * Lays out a fraction token from the bracketed group that follows it, reading three terms in
 * order: a label, a numerator and a denominator. parseFraction builds a box for each term and for
 * the group's opening and closing tokens. The private constructor then adds the prefix, the label,
 * the stacked fraction group and the postfix as children. The constructor stores numerator and
 * denominator before it calls buildFractionBar, which reads both fields, so that assignment order
 * must stay.
 */
package app.expr.tree;

import components.ExponentNode;
import app.convert.BracketTokenUtil;
import app.expr.ExpressionList;
import math.layout.BoxFactory;
import math.layout.BoxListBuilder;
import math.layout.VariableDisplayOption;
import rendering.EvalContext;
import app.parser.tokens.TokenType;

import java.util.ArrayList;
import java.util.EnumSet;

/**
 * Numerator, fraction bar and denominator are stacked in a group box
 * that is placed between the prefix, the label and the postfix.
 */

public class FractionLayout extends HorizontalBox {
    private final Box label, numerator, denominator;

    private FractionLayout(EvalContext context, Box prefix, Box label, Box numerator, Box denominator, Box postfix) {
        super(context);
        this.label = label;
        this.numerator = numerator;
        this.denominator = denominator;
        addChild(prefix);
        addChild(label);
        addChild(buildFractionBar());
        addChild(postfix);
    }

    public static int parseFraction(EvalContext context, ExpressionList tokens, ArrayList<Box> output, int i, EnumSet<VariableDisplayOption> set) {
        int index = i + 1;

        // The token after position i sets the delimiter pair: whatever its type,
        // ExponentNode.closingOf gives the matching closer, and the group is extracted between the
        // two.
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
        Box label = new HorizontalBox(context, BoxListBuilder.buildBoxes(context, one, set));
        label.setBaselineOffset(1);
        Box numerator = new HorizontalBox(context, BoxListBuilder.buildBoxes(context, two, set));
        Box denominator = new HorizontalBox(context, BoxListBuilder.buildBoxes(context, three, set));

        Box prefix = BoxFactory.createBox(context, elements.get(0), set);

        Box postfix = BoxFactory.createBox(context, elements.get(elements.size() - 1), set);

        FractionLayout layout = new FractionLayout(context, prefix, label, numerator, denominator, postfix);

        output.add(layout);

        // Returns the index of the group's closing token, because the group starts at i + 1; i = 2
        // with a 12-token group gives 14.
        return i + elements.size();
    }

    /**
     * Stacks the numerator, a horizontal line and the denominator in one GroupBox aligned on child
     * index 1, which is the line. As a side effect it gives the numerator and denominator a
     * baseline offset of 1, and it attaches an empty LayoutMarker listener.
     */
    private Box buildFractionBar() {
        numerator.setBaselineOffset(1);
        denominator.setBaselineOffset(1);


        GroupBox box = new GroupBox(context);
        box.addChild(numerator);
        box.addChild(BoxFactory.createHorizontalLine(context));
        box.addChild(denominator);
        box.setGravity(1);
        box.setAlignedChildIndex(1);
        box.addListener(new LayoutMarker() {
        });
        return box;
    }

    public Box getLabel() {
        return label;
    }

    public Box getNumerator() {
        return numerator;
    }

    public Box getDenominator() {
        return denominator;
    }
}
