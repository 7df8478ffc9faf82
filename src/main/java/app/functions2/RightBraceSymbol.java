/*
 * A TeX command named by a closing brace that yields a closing-brace value rather than a function.
 * evaluate and evaluateTop return the same value and make no use of their parser or node list;
 * clone returns a new instance.
 */
package app.functions2;

import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.TeXParser;
import components.ComponentFactory;

public class RightBraceSymbol extends Command {
    public RightBraceSymbol() {
        super("}");
    }

    @Override
    public ExpressionList evaluate(TeXParser teXParser, NodeList nodeList) {
        return ExpressionList.fromValue(ComponentFactory.closingBrace());
    }

    @Override
    public Object clone() {
        return new RightBraceSymbol();
    }

    @Override
    public ExpressionList evaluateTop(TeXParser teXParser) {
        return ExpressionList.fromValue(ComponentFactory.closingBrace());
    }
}
