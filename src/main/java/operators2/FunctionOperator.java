/*
 * Builds a named function value for the func command. The next node is formatted to text, and
 * FunctionFactory.newFunction turns that text into a one-element list.
 */
package operators2;

import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.TeXParser;
import app.tex2.ParseException;
import function.FunctionFactory;

public class FunctionOperator extends Command {

	public FunctionOperator() {
		super("func");
	}

	@Override
	public ExpressionList evaluate(TeXParser tp, NodeList nl) throws ParseException {
		String name = nl.resolve(tp).format(tp);
		return ExpressionList.fromValue(FunctionFactory.newFunction(name));
	}

	@Override
	public Object clone() {
		return new FunctionOperator();
	}

	@Override
	public ExpressionList evaluateTop(TeXParser tp) throws ParseException {
		// At the top level the name node is read raw from the parser rather than resolved from a
		// node list.
		String name = tp.readRaw().format(tp);
		return ExpressionList.fromValue(FunctionFactory.newFunction(name));
	}

}
