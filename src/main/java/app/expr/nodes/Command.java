package app.expr.nodes;

import app.expr.ExpressionList;
import app.tex2.ParseException;

/**
 * A TeX control sequence, registered in the parser's macro table under its name.
 */
public abstract class Command implements Token {

	protected String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public String getSymbol() {
		return name;
	}

	public String getCommandName() {
		return name;
	}

	/**
	 * True when the name is made of letters, so a letter written right after it needs a space.
	 */
	public boolean isControlWord(TeXParser parser) {
		if (name == null || name.isEmpty()) {
			return false;
		}
		for (int i = 0; i < name.length(); i++) {
			if (!Character.isLetter(name.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	@Override
	public String format(TeXParser parser) {
		return parser.escapeChar() + name;
	}

	/**
	 * At top level the nodes that follow come from the parser itself.
	 */
	@Override
	public ExpressionList evaluateTop(TeXParser parser) throws ParseException {
		return evaluate(parser, parser);
	}

	/**
	 * What the name stands for when nothing else defines it; by default nothing.
	 */
	public ExpressionList lookupSymbol(TeXParser parser) {
		return new ExpressionList();
	}

	@Override
	public abstract Object clone();
}
