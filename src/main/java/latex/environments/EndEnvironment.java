/*
 * Handles \end: it consumes the environment-name argument, appends a close marker and pops the
 * parser group, which balances the push made when the environment began.
 */
package latex.environments;

import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.ParenGroup;
import app.expr.nodes.TeXParser;
import app.expr.nodes.Token;
import app.tex2.ParseException;
import components.ComponentFactory;

public class EndEnvironment extends Command {

	public EndEnvironment() {
		this("end");
	}

	/**
	 * The marker appended is the same for every name, so tp and name do not change the output.
	 */
	private void addEndMarker(TeXParser tp, String name, ExpressionList elist) {
		elist.add(ComponentFactory.closeMarker());
	}

	@Override
	public ExpressionList evaluate(TeXParser tp, NodeList remainingNodes) throws ParseException {
		ExpressionList nl = new ExpressionList();
		Token tok = remainingNodes.expandFirst(tp);

		if (tok instanceof ParenGroup) {
			tok = ((ParenGroup) tok).copy();
		}

		String name = tok.format(tp);
		addEndMarker(tp, name, nl);

		tp.popGroup();

		return nl;
	}

	@Override
	public Object clone() {
		return new EndEnvironment(getName());
	}

	@Override
	public ExpressionList evaluateTop(TeXParser tp) throws ParseException {
		ExpressionList nl = new ExpressionList();
		// At top level the name comes straight from the parser instead of the remaining node list;
		// the steps after it match evaluate.
		Token tok = tp.nextResolved();

		if (tok instanceof ParenGroup) {
			tok = ((ParenGroup) tok).copy();
		}

		String name = tok.format(tp);
		addEndMarker(tp, name, nl);

		tp.popGroup();

		return nl;
	}

	private EndEnvironment(String name) {
		super(name);
	}
}
