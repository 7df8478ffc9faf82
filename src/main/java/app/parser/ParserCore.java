/*
 * Base for parsers that bind to a TeXParser context and register their macros on it. attach stores
 * the context before it calls registerTokens, so registrations can rely on the context being set.
 * Subclasses also provide factories for synthetic nodes. findSymbol looks a name up among the
 * context's macros and returns an error atom for any name that is not defined.
 */
package app.parser;

import app.expr.nodes.BaseToken;
import app.expr.nodes.CharNode;
import app.expr.nodes.Command;
import app.expr.nodes.OperatorToken;
import app.expr.nodes.ParenGroup;
import app.expr.nodes.SymbolToken;
import app.expr.nodes.TeXParser;
import app.expr.nodes.TextGroup;
import app.latex.atoms.PlaceholderAtom;

public abstract class ParserCore {

	protected TeXParser context;
	
	public Command findSymbol(String s) {
		Command bs = getContext().getMacro(s);
		if (bs == null) {
			return newErrorAtom(s);
		} else {
			return bs;
		}
	}

	public TeXParser getContext() {
		return context;
	}
	
	public void attach(TeXParser context) {
		this.context = context;
		registerTokens();
	}
	
	protected abstract void registerTokens();

	// Synthetic Atoms
	public abstract ParenGroup newEmptyAtom();
	
	public abstract ParenGroup newNamedAtom(String name);
	
	public abstract TextGroup newSpaceAtom();

	public abstract Command newErrorAtom(String name);

	public abstract SymbolToken newCharAtom(char ch);

	public abstract OperatorToken newSymbolAtom(char ch);

	public abstract CharNode newStrutAtom();

	public abstract PlaceholderAtom newPlaceholderAtom();
	
	// callbacks
	public abstract void visitGroup(BaseToken g);

}
