package app.latex.atoms;

import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.TeXParser;

/**
 * The row break of a table, \\ or \cr. A table group ends its row here; elsewhere it gives nothing.
 */
public class LineBreakCommand extends Command {

	public LineBreakCommand(String name) {
		super(name);
	}

	@Override
	public ExpressionList evaluate(TeXParser parser, NodeList list) {
		return new ExpressionList();
	}

	@Override
	public ExpressionList evaluateTop(TeXParser parser) {
		return new ExpressionList();
	}

	@Override
	public Object clone() {
		return new LineBreakCommand(getName());
	}
}
