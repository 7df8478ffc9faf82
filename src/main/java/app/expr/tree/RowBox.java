/*
 * HorizontalBox built from a given list; parseParenthesized produces one.
 */
package app.expr.tree;

import java.util.ArrayList;
import rendering.EvalContext;

public class RowBox extends HorizontalBox {

    public RowBox(EvalContext ctx, ArrayList<Box> boxes) {
        super(ctx, boxes);
    }

}
