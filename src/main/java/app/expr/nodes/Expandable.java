package app.expr.nodes;

import app.tex2.ParseException;

/**
 * Token which may be expanded to a set of other tokens.
 */
public interface Expandable {
	
	/**
	 * Returns an expansion of this Expandable.
	 */
	NodeList expand(TeXParser parser) throws ParseException;

	/**
	 * May also move nodes that follow from src into the expansion, as ParenGroup does.
	 */
	NodeList expandInto(TeXParser parser, NodeList src) throws ParseException;
}
