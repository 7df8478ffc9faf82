/*
 * Square-root layout. parseSqrt builds boxes for the whole radical group after the token and
 * places an EMPTY-kind "M" text box before them. NthRootLayout reuses this class through the
 * protected constructor and setters.
 */
package app.expr.tree;

import app.convert.BracketTokenUtil;
import app.expr.ExpressionList;
import app.graphics.Defaults;
import app.graphics.Toolkit;
import math.layout.BoxListBuilder;
import math.layout.EmptyLayoutMarker;
import math.layout.VariableDisplayOption;
import rendering.EvalContext;
import app.parser.tokens.TokenType;

import java.util.ArrayList;
import java.util.EnumSet;

public class SqrtLayout extends HorizontalBox {
    private final Toolkit strokePaint = Defaults.defaultToolkit;
    /**
     * kind starts as NONE, showBar as false and indexOffset as -1 until the parse methods set
     * them.
     */
    private SqrtKind kind = SqrtKind.NONE;
    private boolean showBar = false;
    private int indexOffset = -1;

    protected SqrtLayout(EvalContext context, ArrayList<Box> children) {
        super(context, children);
    }

    public static int parseSqrt(EvalContext context, ExpressionList tokens, ArrayList<Box> output, int i, EnumSet<VariableDisplayOption> set) {
        ExpressionList elements = BracketTokenUtil.extractGroupForward(tokens, i + 1, TokenType.B_SQRT_OPEN, TokenType.B_SQRT_CLOSE);

        TextBox box = new TextBox(context);
        box.setType(TextBox.ElementKind.EMPTY);
        box.setText("M");

        box.addListener(new EmptyLayoutMarker());

        // The group must yield at least one box, because the last one is fetched by index to get
        // an EmptyLayoutMarker; an empty list throws IndexOutOfBoundsException.
        ArrayList<Box> childs = BoxListBuilder.buildBoxes(context, elements, set);

        childs.get(childs.size() - 1).addListener(new EmptyLayoutMarker());

        SqrtLayout layout = new SqrtLayout(context);
        layout.setKind(SqrtKind.SQRT);
        layout.setShowBar(true);
        layout.addChild(box);
        layout.addAllChildren(childs);

        output.add(layout);
        // Returns the index of the group's closing token, because the group starts at i + 1.
        return i + elements.size();
    }

    protected void setIndexOffset(int offset) {
        this.indexOffset = offset;
    }

    protected void setShowBar(boolean bar) {
        this.showBar = bar;
    }

    protected void setKind(SqrtKind kind) {
        this.kind = kind;
    }

    private SqrtLayout(EvalContext context) {
        super(context);
    }

    public enum SqrtKind {
        NONE,
        SQRT
    }
}
