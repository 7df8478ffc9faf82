/*
 * Abstract Token whose evaluate and evaluateTop each return a new empty ExpressionList; subclasses
 * must supply clone.
 */
package app.expr.nodes;

import app.expr.ExpressionList;

/**
 * Token which evaluates to an empty ExpressionList.
 *
 */
public abstract class BaseToken implements Token {
   
    @Override
    public ExpressionList evaluate(TeXParser parser, NodeList list) {
        return new ExpressionList();
    }

    @Override
    public ExpressionList evaluateTop(TeXParser parser) {
        return new ExpressionList();
    }

    @Override
    public String toString() {
        // Uses the fully qualified class name, because no symbol is stored here.
        return getClass().getName();
    }

    @Override
    public abstract Object clone();
}
