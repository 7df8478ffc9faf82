/*
 * A TeX command whose name is given at construction and that yields a named-symbol value rather
 * than a function. evaluate and evaluateTop return the same value whatever name was given; clone
 * builds a new instance from getName().
 */
package app.functions2;

import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.TeXParser;
import components.ComponentFactory;

public class NamedSymbol extends Command {
    public NamedSymbol(String str) {
        super(str);
    }

    @Override
    public ExpressionList evaluate(TeXParser teXParser, NodeList nodeList) {
        return ExpressionList.fromValue(ComponentFactory.namedSymbol());
    }

    @Override
    public Object clone() {
        return new NamedSymbol(getName());
    }

    @Override
    public ExpressionList evaluateTop(TeXParser teXParser) {
        return ExpressionList.fromValue(ComponentFactory.namedSymbol());
    }
}
