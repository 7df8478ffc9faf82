/*
 * A FunctionToken whose expand, expandInto and expandTail all return null instead of a NodeList;
 * clone copies the symbol and argument count.
 */
package app.expr.nodes;

/**
 * FunctionToken which is never expanded.
 *
 */
public class NamedFunctionToken extends FunctionToken {

	NamedFunctionToken(String cmd, int argc) {
		super(cmd, argc);
	}
	
	@Override
	public Object clone() {
		return new NamedFunctionToken(getSymbol(), getArgumentCount());
	}
	
	@Override
	public NodeList expand(TeXParser parser) {
		return null;
	}
	
	@Override
	public NodeList expandInto(TeXParser parser, NodeList list) {
		return null;
	}
	
	@Override
	public NodeList expandTail(TeXParser parser) {
		return null;
	}
}
