/*
 * Defers to the Command that the parser's factory finds under this token's name, looking it up
 * again on every call. Evaluation forwards to that command. Expansion returns the command's own
 * expansion when it is Expandable, or else a one-element NodeList holding it.
 */
package app.expr.nodes;

import app.expr.ExpressionList;
import app.tex2.ParseException;

/**
 * Token representing a Command reference.
 */
public class ReferenceToken extends Command
        implements Expandable {
	
	ReferenceToken(String cmd) {
	    super(cmd);
    }
	
	@Override
	public ExpressionList evaluate(TeXParser parser, NodeList list)
            throws ParseException {
		return parser.getFactory().findSymbol(getSymbol()).evaluate(parser, list);
	}
	
	@Override
	public Object clone() {
		return new ReferenceToken(getSymbol());
	}
	
	@Override
	public NodeList expand(TeXParser parser) throws ParseException {
		Command cmd = parser.getFactory().findSymbol(getSymbol());

		// A command that is not Expandable is wrapped as it is, without being expanded further.
		if (!(cmd instanceof Expandable)) {
			NodeList list = new NodeList();
			list.add(cmd);
			return list;
		}

		return ((Expandable) cmd).expand(parser);
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		
		// Compares names only, so two references to the same command name are equal.
		return o instanceof ReferenceToken && 
				getSymbol().equals(((ReferenceToken) o).getSymbol());
	}

	@Override
	public NodeList expandInto(TeXParser parser, NodeList list) throws ParseException {
		Command cmd = parser.getFactory().findSymbol(getSymbol());

		// Here the passed list is neither read nor changed; only an Expandable target receives it.
		if (!(cmd instanceof Expandable)) {
			NodeList alt = new NodeList();
			alt.add(cmd);
			return alt;
		}

		return ((Expandable) cmd).expandInto(parser, list);
	}

	@Override
	public ExpressionList evaluateTop(TeXParser parser) throws ParseException {
		return parser.getFactory().findSymbol(getSymbol()).evaluateTop(parser);
	}
}
