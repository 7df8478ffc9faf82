/*
 * ParentBox subclass adding only two constructors here; the one without a list starts from a new
 * empty ArrayList, so addChild can append to it.
 */
package app.expr.tree;

import java.util.ArrayList;
import java.util.List;
import app.graphics.IntRect;
import rendering.EvalContext;

public class HorizontalBox extends ParentBox {

    private final IntRect measureRect = new IntRect();
    private final IntRect layoutRect = new IntRect();

    public HorizontalBox(EvalContext context, List<Box> children) {
        super(context, children);
    }

    public HorizontalBox(EvalContext context) {
        this(context, new ArrayList<>());
    }

}
