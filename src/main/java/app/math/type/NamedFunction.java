/*
 * A parser command that carries only a name. Both evaluation entry points return a new empty
 * expression list without reading from the parser or the node list, and clone builds a fresh
 * instance with the same name.
 */
package app.math.type;

import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.TeXParser;

public class NamedFunction extends Command {

    public NamedFunction(String functionName) {
        super(functionName);
    }

    @Override
    public ExpressionList evaluate(TeXParser parser, NodeList list) {
        return new ExpressionList();
    }

    @Override
    public Object clone() {
        return new NamedFunction(getName());
    }

    @Override
    public ExpressionList evaluateTop(TeXParser parser) {
        return new ExpressionList();
    }
}
