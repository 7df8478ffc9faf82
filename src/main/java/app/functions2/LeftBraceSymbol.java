/*
 * A TeX command named by an opening brace that yields a list function taking list arguments.
 * evaluate and evaluateTop build the same result and make no use of their parser or node list;
 * clone returns a new instance.
 */
package app.functions2;

import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.TeXParser;
import components.ComponentFactory;
import function.FunctionFactory;

public class LeftBraceSymbol extends Command {
    public LeftBraceSymbol() {
        super("{");
    }

    @Override
    public ExpressionList evaluate(TeXParser teXParser, NodeList nodeList) {
        return ExpressionList.fromFunction(FunctionFactory.newList(), ComponentFactory.listArguments());
    }

    @Override
    public Object clone() {
        return new LeftBraceSymbol();
    }

    @Override
    public ExpressionList evaluateTop(TeXParser teXParser) {
        return ExpressionList.fromFunction(FunctionFactory.newList(), ComponentFactory.listArguments());
    }
}
