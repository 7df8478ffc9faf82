package app.latex.atoms;

import app.expr.nodes.BaseToken;
import app.expr.nodes.TeXParser;

/**
 * The alignment character, &, between the cells of a table row.
 */
public class PlaceholderAtom extends BaseToken {

	@Override
	public String format(TeXParser parser) {
		return String.valueOf(parser.alignmentChar());
	}

	@Override
	public Object clone() {
		return new PlaceholderAtom();
	}
}
