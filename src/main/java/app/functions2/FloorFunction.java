/*
 * A TeX command named lfloor that yields a floor function taking a single argument. evaluate and
 * evaluateTop build the same result and make no use of the parser or node list they receive; clone
 * returns a new instance.
 */
package app.functions2;

import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.TeXParser;
import components.ComponentFactory;
import function.FunctionFactory;

public class FloorFunction extends Command {
    public FloorFunction() {
        super("lfloor");
    }

    @Override
    public ExpressionList evaluate(TeXParser teXParser, NodeList nodeList) {
        return ExpressionList.fromFunction(FunctionFactory.newFloor(), ComponentFactory.singleArgument());
    }

    @Override
    public Object clone() {
        return new FloorFunction();
    }

    @Override
    public ExpressionList evaluateTop(TeXParser teXParser) {
        return ExpressionList.fromFunction(FunctionFactory.newFloor(), ComponentFactory.singleArgument());
    }
}
