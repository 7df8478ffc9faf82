package app.expr.tree;

import rendering.EvalContext;

/**
 * Layout marker that holds the {@link EvalContext} of the element it is added to.
 */
public final class ContextAware implements LayoutMarker {
    /**
     * Set once at construction and never reassigned.
     */
    public final EvalContext context;
    public ContextAware(EvalContext context) {
        this.context = context;
    }
}
