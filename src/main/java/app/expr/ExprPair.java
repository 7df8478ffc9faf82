package app.expr;

/**
 * A visitor applied to a result together with the transformer applied after it.
 */
public final class ExprPair<V, T> {
    public final V visitor;
    public final T transformer;

    public ExprPair(V visitor, T transformer) {
        this.visitor = visitor;
        this.transformer = transformer;
    }
}
