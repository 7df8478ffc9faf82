package app.expr.brackets;

import app.expr.ExpressionList;
import app.expr.nodes.NodeList;
import app.expr.nodes.ParenGroup;
import app.expr.nodes.TeXParser;
import app.expr.nodes.Token;

/**
 * The begin-group character, {. The parser collects what follows it, up to the matching close, into
 * a group.
 */
public class BracketOpenToken implements Token {

	private final char symbol;

	public BracketOpenToken(char symbol) {
		this.symbol = symbol;
	}

	public char getSymbol() {
		return symbol;
	}

	public ParenGroup newGroup(TeXParser parser) {
		return new ParenGroup();
	}

	/**
	 * A bracket left over without its group stands for nothing.
	 */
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
		return new BracketOpenToken(symbol);
	}
}
