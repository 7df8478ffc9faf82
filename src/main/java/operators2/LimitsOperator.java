/*
 * Handles limits. If the next visible node is a CharCommand, it is consumed and its evaluation
 * returned; otherwise nothing is consumed and an empty list is returned, so the command leaves no
 * tokens behind.
 */
package operators2;

import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.Token;
import app.expr.nodes.TeXParser;
import app.latex.commands.CharCommand;
import app.tex2.ParseException;

public class LimitsOperator extends Command {

	public LimitsOperator() {
		super("limits");
	}

	@Override
	public ExpressionList evaluate(TeXParser tp, NodeList nl) throws ParseException {
		Token t = nl.firstVisible();
		if (t instanceof CharCommand) {
			return nl.resolve(tp).evaluate(tp, nl);
		} else {
			return new ExpressionList();
		}
	}

	@Override
	public Object clone() {
		return new LimitsOperator();
	}

	@Override
	public ExpressionList evaluateTop(TeXParser tp) throws ParseException {
		return evaluate(tp, tp);
	}

}
