/*
 * Lays out an n-th root as a SqrtLayout with five children: the opening token box, a placeholder
 * aligned below the next box, the index raised to the top of the next box, the radicand, and the
 * closing token box. It marks the layout as SQRT, shows the bar and sets the index offset to 3.
 */
package app.expr.tree;

import components.ExponentNode;
import app.convert.BracketTokenUtil;
import app.expr.ExpressionList;
import math.layout.BoxFactory;
import math.layout.BoxListBuilder;
import math.layout.EmptyLayoutMarker;
import math.layout.VariableDisplayOption;
import rendering.EvalContext;
import app.parser.tokens.TokenType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;

public class NthRootLayout extends SqrtLayout {
    private NthRootLayout(EvalContext context, ArrayList<Box> children) {
        super(context, children);
    }

    public static int parseNthRoot(EvalContext context, ExpressionList tokens, ArrayList<Box> output, int i, EnumSet<VariableDisplayOption> set) {
        int i0 = i + 1;

        // The token after i picks the delimiter pair, because closingOf pairs it with its closer.
        // Inside the group the index term is read from position 1 and the radicand from just past
        // it.
        TokenType currentToken = tokens.get(i0).getType();
        TokenType openBracket = currentToken, closeBracket = ExponentNode.closingOf(openBracket);
        ExpressionList group = BracketTokenUtil.extractGroupForward(tokens, i0, openBracket, closeBracket);

        // Index term first, then the radicand term
        ExpressionList bracket1 = BracketTokenUtil.extractGroupForward(group, 1, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
        // bracket1.size() + 2 skips the opening token and the index term plus one more token; a
        // 3-token index puts the radicand search at 5.
        ExpressionList bracket2 = BracketTokenUtil.extractGroupForward(group, bracket1.size() + 2, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);


        HorizontalBox superscript = new HorizontalBox(context, BoxListBuilder.buildBoxes(context, bracket1, set));
        superscript.setAlignment(ScriptPosition.TOP_OF_NEXT);
        superscript.setBaselineOffset(3);
        superscript.addListener(new LayoutMarker() {
        });
        Box box1 = new HorizontalBox(context, BoxListBuilder.buildBoxes(context, bracket2, set));

        // The placeholder is a text box of kind EMPTY holding the text "M", with
        // SizedLayoutParams(-1, -1) and an EmptyLayoutMarker.
        TextBox box = new TextBox(context);
        box.setType(TextBox.ElementKind.EMPTY);
        box.setText("M");
        box.setLayoutParams(new SizedLayoutParams(-1, -1));
        box.addListener(new EmptyLayoutMarker());
        HorizontalBox box1_ = new HorizontalBox(context, new ArrayList<>(Arrays.asList(box)));
        box1_.setAlignment(ScriptPosition.BELOW_THE_NEXT);
        ArrayList<Box> list1 = new ArrayList<>();

        list1.add(BoxFactory.createBox(context, group.get(0), set));
        list1.add(box1_);
        list1.add(superscript);
        list1.add(box1);
        list1.add(BoxFactory.createBox(context, group.get(group.size() - 1), set));

        list1.get(list1.size() - 1).addListener(new EmptyLayoutMarker());

        SqrtLayout rootLayout = new NthRootLayout(context, list1);
        rootLayout.setKind(SqrtKind.SQRT);
        rootLayout.setIndexOffset(3);
        rootLayout.setShowBar(true);

        output.add(rootLayout);

        // Returns the index of the group's closing token, because the group starts at i + 1.
        return i + group.size();
    }
}
