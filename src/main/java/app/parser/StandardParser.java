/*
 * Supplies the default node factories for ParserCore along with the base macro set. registerTokens
 * has FunctionToken register its commands against the context and this parser, then defines space
 * nodes for the default space, newline and tab; MathParser calls it before adding its own macros.
 * Unknown symbols become UndefinedSymbol commands set to the ERROR action.
 */
package app.parser;

import app.expr.nodes.CharNode;
import app.expr.nodes.Command;
import app.expr.nodes.FunctionToken;
import app.expr.nodes.OperatorToken;
import app.expr.nodes.ParenGroup;
import app.expr.nodes.SpaceNode;
import app.expr.nodes.SymbolToken;
import app.expr.nodes.TextGroup;
import app.latex.atoms.PlaceholderAtom;
import symbol.UndefinedSymbol;

public abstract class StandardParser extends ParserCore {

	protected void registerTokens() {
		FunctionToken.registerAll(context, this);
		
		context.defineMacro(new SpaceNode());
		context.defineMacro(new SpaceNode("\n"));
		context.defineMacro(new SpaceNode("\t"));
	}

	public ParenGroup newEmptyAtom() {
		return new ParenGroup();
	}
	
	public ParenGroup newNamedAtom(String name) {
		return new ParenGroup(this, name);
	}
	
	public TextGroup newSpaceAtom() {
		return new TextGroup();
	}

	public Command newErrorAtom(String name) {
		return new UndefinedSymbol(name, UndefinedSymbol.UndefinedAction.ERROR);
	}

	public SymbolToken newCharAtom(char ch) {
		return new SymbolToken(ch);
	}

	public OperatorToken newSymbolAtom(char ch) {
		return new OperatorToken(ch);
	}
	
	public CharNode newStrutAtom() {
		return new CharNode();
	}

	public PlaceholderAtom newPlaceholderAtom() {
		return new PlaceholderAtom();
	}
	
	public void addAtom(Command atom) {
		// Needs attach to have set the context first, since the macro is defined on it directly.
		getContext().defineMacro(atom);
	}


}
