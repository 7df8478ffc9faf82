/*
 * A TeX command named lceil that yields a ceiling function taking a single argument. evaluate and
 * evaluateTop build the same result and make no use of the parser or node list they receive; clone
 * returns a new instance with the same name.
 */
package app.functions2;

import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.TeXParser;
import components.ComponentFactory;
import function.FunctionFactory;

public class CeilingFunction extends Command {
    public CeilingFunction() {
        super("lceil");
    }

    @Override
    public ExpressionList evaluate(TeXParser teXParser, NodeList nodeList) {
        return ExpressionList.fromFunction(FunctionFactory.newCeiling(), ComponentFactory.singleArgument());
    }

    @Override
    public Object clone() {
        return new CeilingFunction();
    }

    @Override
    public ExpressionList evaluateTop(TeXParser teXParser) {
        return ExpressionList.fromFunction(FunctionFactory.newCeiling(), ComponentFactory.singleArgument());
    }
}
