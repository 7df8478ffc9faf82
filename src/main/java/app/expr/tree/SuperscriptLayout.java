/*
 * Builds a superscript from the group that starts at i, keeping its opening and closing tokens as
 * the first and last boxes around the inner boxes. The layout is aligned to the top of the
 * previous box with a baseline offset of 3.
 */
package app.expr.tree;

import app.convert.BracketTokenUtil;
import app.expr.ExpressionList;
import math.layout.BoxFactory;
import math.layout.BoxListBuilder;
import math.layout.VariableDisplayOption;
import rendering.EvalContext;
import app.parser.tokens.TokenType;

import java.util.ArrayList;
import java.util.EnumSet;

public class SuperscriptLayout extends HorizontalBox {
    private SuperscriptLayout(EvalContext context, ArrayList<Box> children) {
        super(context, children);
    }

    public static int parseSuperscript(EvalContext context, ExpressionList tokens, ArrayList<Box> output, int i, EnumSet<VariableDisplayOption> set) {
        ExpressionList block = BracketTokenUtil.extractGroupForward(tokens, i, TokenType.B_SUPERSCRIPT_OPEN, TokenType.B_SUPERSCRIPT_CLOSE);

        ArrayList<Box> children = BoxListBuilder.buildBoxes(context, block.slice(1, block.size() - 1), set);
        children.add(0, BoxFactory.createBox(context, block.get(0), set));
        children.add(BoxFactory.createBox(context, block.get(block.size() - 1), set));

        SuperscriptLayout layout = new SuperscriptLayout(context, children);

        layout.setAlignment(ScriptPosition.TOP_OF_PREVIOUS);
        layout.setBaselineOffset(3);
        output.add(layout);
        // Returns the closing token's index: i = 5 with a 4-token block gives 8.
        return i + block.size() - 1;
    }
}
