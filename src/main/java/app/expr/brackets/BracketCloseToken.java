package app.expr.brackets;

import app.expr.ExpressionList;
import app.expr.nodes.NodeList;
import app.expr.nodes.TeXParser;
import app.expr.nodes.Token;

/**
 * The end-group character, }.
 */
public class BracketCloseToken implements Token {

	private static final String OPENERS = "{([";
	private static final String CLOSERS = "})]";

	private final char symbol;

	public BracketCloseToken(char symbol) {
		this.symbol = symbol;
	}

	/**
	 * { pairs with }, ( with ) and [ with ]; characters given other categories pair with any.
	 */
	public boolean matches(BracketOpenToken open) {
		int i = OPENERS.indexOf(open.getSymbol());
		int j = CLOSERS.indexOf(symbol);
		return i < 0 || j < 0 || i == j;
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
	public String format(TeXParser parser) {
		return String.valueOf(symbol);
	}

	@Override
	public Object clone() {
		return new BracketCloseToken(symbol);
	}
}
