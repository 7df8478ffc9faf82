package app.expr.nodes;

import app.expr.ExpressionList;
import app.parser.ParserCore;
import app.tex2.ParseException;

/**
 * A command that takes a fixed number of arguments.
 */
public abstract class FunctionToken extends Command implements Expandable {

	private final int argumentCount;

	public FunctionToken(String cmd, int argc) {
		super(cmd);
		this.argumentCount = argc;
	}

	public int getArgumentCount() {
		return argumentCount;
	}

	public abstract NodeList expandTail(TeXParser parser);

	/**
	 * Evaluates the expansion; a token that does not expand gives no tokens.
	 */
	@Override
	public ExpressionList evaluate(TeXParser parser, NodeList list) throws ParseException {
		NodeList expansion = expandInto(parser, list);
		return expansion == null ? new ExpressionList() : expansion.evaluate(parser, list);
	}

	@Override
	public ExpressionList evaluateTop(TeXParser parser) throws ParseException {
		NodeList expansion = expand(parser);
		return expansion == null ? new ExpressionList() : expansion.evaluateTop(parser);
	}

	/**
	 * Registers the macros defined as function tokens. The parser has no macro bodies, so there are
	 * none to register.
	 */
	public static void registerAll(TeXParser parser, ParserCore core) {
	}
}
