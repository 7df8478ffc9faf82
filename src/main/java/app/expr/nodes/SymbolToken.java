package app.expr.nodes;

/**
 * Generic class to hold a single char.
 */
public class SymbolToken extends CharToken {
	public SymbolToken(char symbol) {
		super(symbol);
	}
	
	@Override
	public Object clone() {
		// Builds a new token with the same char.
		return new SymbolToken(getSymbol());
	}
}
