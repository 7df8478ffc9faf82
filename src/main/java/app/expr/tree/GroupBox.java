package app.expr.tree;

import java.util.ArrayList;
import java.util.List;
import mathexpr.BaseExpression;
import rendering.EvalContext;

/**
 * Vertical stack of boxes: numerator over line over denominator, limits around a symbol, a value
 * over its variable name.
 */
public class GroupBox extends ParentBox {

    private BaseExpression body;

    public GroupBox(EvalContext context) {
        this(context, new ArrayList<>());
    }

    public GroupBox(EvalContext context, List<Box> children) {
        super(context, children);
    }

    public void setBody(BaseExpression body) {
        this.body = body;
    }
}
