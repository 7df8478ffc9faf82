/*
 * Draws a repeating decimal as the opening token, a column with a horizontal line above the
 * repeating digits, and the closing token. The group is extracted starting at i itself, so the
 * token at i is the opening delimiter.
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

public class RepeatDecimalLayout extends HorizontalBox {
    private RepeatDecimalLayout(EvalContext context, ArrayList<Box> children) {
        super(context, children);
    }

    public static int parseRepeatingDecimal(EvalContext context, ExpressionList tokens, ArrayList<Box> output, int i, EnumSet<VariableDisplayOption> set) {
        ExpressionList block = BracketTokenUtil.extractGroupForward(tokens, i, TokenType.B_REPEAT_DECIMAL_OPEN, TokenType.B_REPEAT_DECIMAL_CLOSE);

        ArrayList<Box> children = new ArrayList<>();

        children.add(BoxFactory.createBox(context, block.first(), set));

        ArrayList<Box> childs = new ArrayList<Box>();

        // Line drawn above the repeating digits
        TextBox box = new TextBox(context);
        box.setLayoutParams(new SizedLayoutParams(-1, -2));
        box.setType(TextBox.ElementKind.HORIZONTAL_LINE);
        // The line's width comes from the HOR_TEXT_PADDING dimension looked up with the box's
        // baseline, and that width is passed to layout along with zeros.
        int hor = context.getDimension(EvalContext.Key.HOR_TEXT_PADDING, box.getBaseline());
        box.layout(0, 0, hor, 0);
        box.addListener(new ContextAware(context));
        childs.add(box);
        // The interior is the group without its first and last tokens, which become the separate
        // delimiter boxes.
        childs.add(new HorizontalBox(context, BoxListBuilder.buildBoxes(context, block.slice(1, block.size() - 1), set)));

        GroupBox column = new GroupBox(context, childs);
        column.setAlignedChildIndex(1);

        children.add(column);

        children.add(BoxFactory.createBox(context, block.last(), set));

        Box box_ = new RepeatDecimalLayout(context, children);
        box_.addListener(new ContextAware(context));
        output.add(box_);

        // Returns the closing token's index: with i = 3 and a 6-token block, the result is 8.
        return i + block.size() - 1;
    }
}
