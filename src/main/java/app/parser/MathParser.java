/*
 * Extends the standard parser with the TeX commands, operators, symbols and environments used for
 * math input. When the parser is attached to a TeXParser context, registerTokens first runs the
 * standard registrations and then defines each macro listed here. Many of these are LazyCommands:
 * their supplier, usually one of the private static helpers, builds the token only when the
 * command is met. finish closes the context's group stack once input is done, and setMode stores
 * the table mode for later input.
 */
package app.parser;

import app.tex2.ParseException;
import app.expr.ExpressionList;
import app.expr.nodes.BaseToken;
import app.expr.nodes.NodeList;
import app.latex.atoms.LineBreakCommand;
import app.latex.atoms.MathGroup;
import app.latex.commands.FracCommand;
import app.latex.commands.GroupCommand;
import app.latex.commands.HlineCommand;
import app.latex.commands.LazyCommand;
import app.latex.commands.LeftCommand;
import app.latex.commands.MathbbCommand;
import app.latex.commands.OverlineCommand;
import app.latex.commands.RightCommand;
import app.latex.commands.SqrtCommand;
import app.latex.commands.TextCommand;
import app.functions.SymbolNames;
import app.functions.VariableFunction;
import app.functions2.CeilingFunction;
import app.functions2.FloorFunction;
import app.functions2.LeftBraceSymbol;
import app.functions2.NamedSymbol;
import app.functions2.RightBraceSymbol;
import app.math.type.NamedFunction;
import app.math.type.VectorFunction;
import operators2.DetOperator;
import operators2.FunctionOperator;
import operators2.IntegralOperator;
import operators2.LimitOperator;
import operators2.LimitsOperator;
import operators2.LogOperator;
import operators2.OperatorNameOperator;
import operators2.TrigOperator;
import app.tex.ops.ProductOperator;
import app.tex.ops.SumOperator;
import components.ComponentFactory;
import operators.FunctionToken;
import operators.OperatorToken;
import calc.token.Token;
import calc.token.TokenFactory;
import latex.environments.CasesEnvironment;
import latex.environments.EndEnvironment;
import latex.environments.TabularEnvironment;
import mathexpr.ConstantFactory;
import mathexpr.VariableFactory;
import table.TableMode;

public class MathParser extends StandardParser {
	
	private TableMode mode;
	
	/**
	 * The helpers below are the suppliers handed to LazyCommand; each one forwards to a single
	 * factory call.
	 */
	private static Token modToken() {
		return OperatorToken.mod();
	}
	
	private static Token lorToken() {
		return FunctionToken.or();
	}

	private static Token primeToken() {
		return TokenFactory.newPrime();
	}

	private static Token termSeparatorToken() {
		return TokenFactory.newDefaultTermSeparator();
	}
	
	private static Token decimalPointToken() {
		return tokens.numeric.TokenFactory.decimalPoint();
	}
	
	private static Token thousandSeparatorToken() {
		return null;
	}
	
	private static Token thousandthSeparatorToken() {
		return null;
	}
	
	private static Token blockToken() {
		return VariableFactory.createBlock();
	}
	/**
	 * \block and \blacksquare both come from createBlock, so the two commands yield the same kind
	 * of token.
	 */
	private static Token blackSquareToken() {
		return VariableFactory.createBlock();
	}
	private static Token realsToken() {
		return ConstantFactory.createReals();
	}
	private static Token integersToken() {
		return ConstantFactory.createIntegers();
	}
	private static Token complexesToken() {
		return ConstantFactory.createComplexes();
	}

	private static Token landToken() {
		return FunctionToken.and();
	}

	private static Token langleToken() {
		return ComponentFactory.createLangle();
	}
	
	private static Token rangleToken() {
		return ComponentFactory.createRangle();
	}
	
	private static Token leqslantToken() {
		return FunctionToken.lessOrEqual();
	}
	
	private static Token geqslantToken() {
		return FunctionToken.greaterOrEqual();
	}
	
	private static Token pmToken() {
		return OperatorToken.plusMinus();
	}
	
	private static Token quotientToken() {
		return OperatorToken.integerDivide();
	}
	private static Token replaceAllToken() {
		return OperatorToken.replaceAll();
	}
	private static Token setDelayedToken() {
		return OperatorToken.assign();
	}
	
	
	/**
	 * Supplies the expression holding Euler's constant that the ln variant of LogOperator
	 * receives.
	 */
	private static ExpressionList lnExpression() {
		return ExpressionList.fromValue(ConstantFactory.createEuler());
	}
	

	public void finish() {
		// Closes whatever groups are still open on the context's stack.
		getContext().getGroupStack().close();
	}
	
	/**
	 * Sets the mode the following input is read in, such as a table body.
	 */
	public void setMode(TableMode mode) {
		this.mode = mode;
	}

	public MathGroup newGroup(NodeList children) throws ParseException {
		// Wraps the children in a MathGroup bound to the current context; the constructor can
		// raise ParseException.
		return new MathGroup(getContext(), children);
	}
	
	protected void registerTokens() {
		// The function tokens and space nodes from StandardParser are defined before anything
		// here.
		super.registerTokens();
		
		// environments
		context.defineMacro(new CasesEnvironment());
		context.defineMacro(new EndEnvironment());
		
		// line breaks using \cr or \\
		context.defineMacro(new LineBreakCommand("\\"));
		// Both \\ and \cr produce the same line-break command.
		context.defineMacro(new LineBreakCommand("cr"));
		context.defineMacro(new HlineCommand());
		context.defineMacro(new FracCommand());
		context.defineMacro(new SqrtCommand());
		context.defineMacro(new TextCommand());
	
		// Word commands map to operators and functions: mod, logical or and and, slanted
		// less-or-equal and greater-or-equal, and plus-minus.
		context.defineMacro(new LazyCommand("mod", () -> modToken()));
		context.defineMacro(new LazyCommand("lor", () -> lorToken()));
		context.defineMacro(new LazyCommand("land", () -> landToken()));
		context.defineMacro(new LazyCommand("leqslant", () -> leqslantToken()));
		context.defineMacro(new LazyCommand("geqslant", () -> geqslantToken()));
		context.defineMacro(new LazyCommand("pm", () -> pmToken()));

		// These command names come from SymbolNames constants rather than literal strings.
		context.defineMacro(new LazyCommand(SymbolNames.quotient, () -> quotientToken()));
		context.defineMacro(new LazyCommand(SymbolNames.opReplaceAll, () -> replaceAllToken()));
		context.defineMacro(new LazyCommand(SymbolNames.opSetDelayed, () -> setDelayedToken()));
		
		// LaTeX operators
		context.defineMacro(new LimitOperator());
		context.defineMacro(new LogOperator());
		// A second LogOperator registered under the name ln, given the Euler expression supplier.
		context.defineMacro(new LogOperator("ln", () -> lnExpression())); // \ln
		context.defineMacro(new DetOperator());
		context.defineMacro(new LimitsOperator());
		
		context.defineMacro(new ProductOperator());
		context.defineMacro(new SumOperator());
		context.defineMacro(new IntegralOperator());
		context.defineMacro(new FunctionOperator());
				
		// symbols, numbers
		context.defineMacro(new RightBraceSymbol());
		// registerTrig defines the trigonometric commands directly on the context.
		TrigOperator.registerTrig(context);
		context.defineMacro(new LazyCommand("prime", () -> primeToken()));
		context.defineMacro(new LazyCommand(SymbolNames.termSeparator, () -> termSeparatorToken()));
		
		// The decimal, thousands and thousandths separators are also looked up by SymbolNames
		// constants.
		context.defineMacro(new LazyCommand(SymbolNames.decimalSep, () -> decimalPointToken()));
		context.defineMacro(new LazyCommand(SymbolNames.thousandSep, () -> thousandSeparatorToken()));
		context.defineMacro(new LazyCommand(SymbolNames.thousandthSep, () -> thousandthSeparatorToken()));
		
		// variables and constants
		context.defineMacro(new VariableFunction());
		
		context.defineMacro(new LazyCommand("block", () -> blockToken()));
		context.defineMacro(new LazyCommand("blacksquare", () -> blackSquareToken()));
		// The answer variable is built inline instead of through a helper.
		context.defineMacro(new LazyCommand("ans", () -> VariableFactory.createAns()));
		
		// The single letters R, Z and C map to the real, integer and complex number-set constants.
		context.defineMacro(new LazyCommand("R", () -> realsToken()));
		context.defineMacro(new LazyCommand("Z", () -> integersToken()));
		context.defineMacro(new LazyCommand("C", () -> complexesToken()));
		
		context.defineMacro(new MathbbCommand());
		// The font commands mathrm, mathfrak and mathcal each become a GroupCommand under that
		// name.
		context.defineMacro(new GroupCommand("mathrm"));
		context.defineMacro(new GroupCommand("mathfrak"));
		context.defineMacro(new GroupCommand("mathcal"));

		// special functions
		context.defineMacro(new CeilingFunction());
		context.defineMacro(new FloorFunction());
		
		// The closing floor and ceiling symbols are plain named symbols beside the Ceiling and
		// Floor functions.
		context.defineMacro(new NamedSymbol("rfloor")); 
		context.defineMacro(new NamedSymbol("rceil"));
		

				context.defineMacro(new LeftBraceSymbol());
				context.defineMacro(new RightBraceSymbol());

		// langle and rangle commands
		context.defineMacro(new LazyCommand("langle", () -> langleToken()));
		context.defineMacro(new LazyCommand("rangle", () -> rangleToken()));
		context.defineMacro(new LeftCommand());
		context.defineMacro(new RightCommand());


		 // \Leftrightarrow, \leftrightarrow
		context.defineMacro(new NamedFunction("Leftrightarrow"));
		context.defineMacro(new NamedFunction("leftrightarrow"));
		
		context.defineMacro(new NamedFunction("bigcirc")); 
				
		// spacing commands
		context.defineMacro(new NamedFunction("qquad"));
		context.defineMacro(new NamedFunction("quad"));

		// vector command
		context.defineMacro(new VectorFunction());
		context.defineMacro(new OperatorNameOperator());
		
		context.defineMacro(new OverlineCommand());
		// TabularEnvironment is registered under its default name and again for array, cases and
		// aligned.
		context.defineMacro(new TabularEnvironment());
		context.defineMacro(new TabularEnvironment("array"));
		context.defineMacro(new TabularEnvironment("cases"));
		context.defineMacro(new TabularEnvironment("aligned"));
	}
	
	/**
	 * Leaves visited groups as they are.
	 */
	public void visitGroup(BaseToken g) {
		
	}

}
