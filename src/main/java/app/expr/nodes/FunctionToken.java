package app.expr.nodes;

import app.expr.ExpressionList;
import app.parser.ParserCore;
import app.tex2.ParseException;

/**
 * A command that takes a fixed number of arguments and stands for the nodes it expands to.
 */
public abstract class FunctionToken extends Command implements Expandable {

	/**
	 * TeX symbol commands and the characters of the plain notation they stand for; the character
	 * nodes are then read like typed ones.
	 */
	private static final String[][] SYMBOLS = {
			{"times", "\u00d7"}, {"div", "\u00f7"}, {"cdot", "\u22c5"},
			{"le", "\u2264"}, {"leq", "\u2264"}, {"ge", "\u2265"}, {"geq", "\u2265"},
			{"ne", "!="}, {"neq", "!="}, {"lt", "<"}, {"gt", ">"},
			{"to", "\u2192"}, {"rightarrow", "\u2192"}, {"in", "\u2208"}, {"angle", "\u2220"},
			{"surd", "\u221a"}, {"infty", "\u221e"}, {"pi", "\u03c0"}, {"theta", "\u03b8"},
			{"varepsilon", "\u03b5"}, {"Delta", "\u2206"}, {"circ", "\u00b0"}, {"%", "%"}};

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

	/**
	 * Registers the symbol commands of the standard parser.
	 */
	public static void registerAll(TeXParser parser, ParserCore core) {
		for (String[] symbol : SYMBOLS) {
			parser.defineMacro(new SymbolMacro(symbol[0], symbol[1], core));
		}
	}

	/**
	 * A command without arguments that expands to symbol nodes.
	 */
	private static final class SymbolMacro extends FunctionToken {
		private final String text;
		private final ParserCore core;

		SymbolMacro(String name, String text, ParserCore core) {
			super(name, 0);
			this.text = text;
			this.core = core;
		}

		@Override
		public NodeList expand(TeXParser parser) {
			NodeList nodes = new NodeList();
			for (char c : text.toCharArray()) {
				nodes.add(core.newSymbolAtom(c));
			}
			return nodes;
		}

		@Override
		public NodeList expandInto(TeXParser parser, NodeList src) {
			return expand(parser);
		}

		@Override
		public NodeList expandTail(TeXParser parser) {
			return expand(parser);
		}

		@Override
		public Object clone() {
			return new SymbolMacro(getName(), text, core);
		}
	}
}
