/*
 * Adds named macros to the parent parser's registration, mostly by binding a symbol name to a
 * private method reference that creates one token. The token a symbol yields is decided by the
 * factory call inside its helper, not by the helper's name, so the bindings below are what matter.
 */
package app.function;

import app.functions.ConstantFunction;
import app.functions.ConversionFunction;
import app.functions.MixedFraction;
import app.functions.RepeatingPart;
import app.functions.SymbolNames;
import app.latex.commands.LazyCommand;
import app.parser.MathParser;
import operators.ConstantFactory;
import operators.OperatorToken;
import calc.token.Token;
import calc.token.TokenFactory;
import mathexpr.VariableFactory;

public class BuiltinFunctions extends MathParser {

	/**
	 * Bound to SymbolNames.exponentialE, and creates a power-of-ten token from
	 * calc.token.TokenFactory.
	 */
	private static Token modOperator() {
		return TokenFactory.newPowTen();
	}

	/**
	 * Bound to npr, and creates a permutation operator from operators.ConstantFactory.
	 */
	private static Token lorOperator() {
		return ConstantFactory.newPermutation();
	}

	private static Token primeOperator() {
		// Fully qualified because operators.ConstantFactory is already imported under the same
		// simple name.
		return mathexpr.ConstantFactory.createEuler();
	}

	private static Token doublePrimeOperator() {
		// Bound to SymbolNames.degree. The minute and second helpers below are bound in the same
		// way to newMinute and newSecond.
		return TokenFactory.newDegree();
	}

	private static Token emptyGroup() {
		return TokenFactory.newMinute();
	}

	private static Token secondToken() {
		return TokenFactory.newSecond();
	}

	/**
	 * Bound to ncr, and creates a combination operator.
	 */
	private static Token landOperator() {
		return ConstantFactory.newCombination();
	}

	/**
	 * Bound to differentialD, and creates the D variable from VariableFactory.
	 */
	private static Token leqslantOperator() {
		return VariableFactory.createD();
	}

	/**
	 * Bound to SymbolNames.outPolar. The next helper is bound to outComplex, and both create
	 * output-format tokens.
	 */
	private static Token geqslantOperator() {
		return TokenFactory.newPolarOutput();
	}

	private static Token pmOperator() {
		return TokenFactory.newComplexOutput();
	}

	/**
	 * This helper and the next two are bound to implicitMul, modulo and dotOperator, in that
	 * order.
	 */
	private static Token operatorA() {
		return ConstantFactory.newImplicitMul();
	}

	private static Token operatorB() {
		return ConstantFactory.newModulo();
	}

	private static Token operatorE() {
		return OperatorToken.newDotOperator();
	}

	private static Token createWFunction() {
		return mathexpr.ConstantFactory.createImaginary();
	}

	@Override
	protected void registerTokens() {
		// The parent's tokens are registered first, before any entry below.
		super.registerTokens();
		context.defineMacro(new LazyCommand(SymbolNames.exponentialE, BuiltinFunctions::modOperator));
		context.defineMacro(new LazyCommand("npr", BuiltinFunctions::lorOperator));
		context.defineMacro(new LazyCommand("ncr", BuiltinFunctions::landOperator));
		context.defineMacro(new LazyCommand("differentialD", BuiltinFunctions::leqslantOperator));
		context.defineMacro(new LazyCommand(SymbolNames.outPolar, BuiltinFunctions::geqslantOperator));
		context.defineMacro(new LazyCommand(SymbolNames.outComplex, BuiltinFunctions::pmOperator));
		// ConstantFunction and ConversionFunction are defined as instances rather than through a
		// factory method. RepeatingPart and MixedFraction further down are defined the same way.
		context.defineMacro(new ConstantFunction());
		context.defineMacro(new ConversionFunction());
		context.defineMacro(new LazyCommand(SymbolNames.implicitMul, BuiltinFunctions::operatorA));
		context.defineMacro(new LazyCommand(SymbolNames.modulo, BuiltinFunctions::operatorB));
		context.defineMacro(new LazyCommand(SymbolNames.dotOperator, BuiltinFunctions::operatorE));
		// imaginaryI maps to mathexpr.ConstantFactory.createImaginary and eulerE to createEuler.
		context.defineMacro(new LazyCommand(SymbolNames.imaginaryI, BuiltinFunctions::createWFunction));
		context.defineMacro(new LazyCommand(SymbolNames.eulerE, BuiltinFunctions::primeOperator));
		context.defineMacro(new LazyCommand(SymbolNames.degree, BuiltinFunctions::doublePrimeOperator));
		context.defineMacro(new LazyCommand(SymbolNames.minute, BuiltinFunctions::emptyGroup));
		context.defineMacro(new LazyCommand(SymbolNames.second, BuiltinFunctions::secondToken));
		context.defineMacro(new RepeatingPart());
		context.defineMacro(new MixedFraction());
		// the operators NCalcFxLatexFormatter writes under these names
		context.defineMacro(new LazyCommand("opmap", OperatorToken::map));
		context.defineMacro(new LazyCommand("opapply", OperatorToken::apply));
		context.defineMacro(new LazyCommand("opapplyhead", OperatorToken::applyPrefix));
	}
}
