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
import mathexpr.MathConstants;
import mathexpr.VariableFactory;

/**
 * Adds this parser's own commands on top of the base MathParser set by overriding registerTokens.
 */
public class BuiltinFunctions extends MathParser {

	private static Token modOperator() {
		return TokenFactory.newPowTen();
	}

	private static Token lorOperator() {
		return ConstantFactory.newPermutation();
	}

	private static Token primeOperator() {
		return MathConstants.createEuler();
	}

	private static Token doublePrimeOperator() {
		return TokenFactory.newDegree();
	}

	private static Token emptyGroup() {
		return TokenFactory.newMinute();
	}

	private static Token secondToken() {
		return TokenFactory.newSecond();
	}

	private static Token landOperator() {
		return ConstantFactory.newCombination();
	}

	private static Token leqslantOperator() {
		return VariableFactory.createD();
	}

	private static Token geqslantOperator() {
		return TokenFactory.newPolarOutput();
	}

	private static Token pmOperator() {
		return TokenFactory.newComplexOutput();
	}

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
		return MathConstants.createImaginary();
	}

	@Override
	protected void registerTokens() {
		// Base registrations run first, so every command below is added after the ones MathParser
		// registers.
		super.registerTokens();
		// Each LazyCommand gets a factory method reference, not a token. Follow the factory call,
		// not the helper name: exponentialE is bound to TokenFactory.newPowTen.
		context.register(new LazyCommand(SymbolNames.exponentialE, BuiltinFunctions::modOperator));
		// npr maps to newPermutation via lorOperator, and ncr to newCombination via landOperator.
		context.register(new LazyCommand("npr", BuiltinFunctions::lorOperator));
		context.register(new LazyCommand("ncr", BuiltinFunctions::landOperator));
		context.register(new LazyCommand("differentialD", BuiltinFunctions::leqslantOperator));
		context.register(new LazyCommand(SymbolNames.outPolar, BuiltinFunctions::geqslantOperator));
		context.register(new LazyCommand(SymbolNames.outComplex, BuiltinFunctions::pmOperator));
		context.register(new ConstantFunction());
		context.register(new ConversionFunction());
		// implicitMul, modulo and dotOperator map to the matching ConstantFactory and
		// OperatorToken factories, whatever the helper is called.
		context.register(new LazyCommand(SymbolNames.implicitMul, BuiltinFunctions::operatorA));
		context.register(new LazyCommand(SymbolNames.modulo, BuiltinFunctions::operatorB));
		context.register(new LazyCommand(SymbolNames.dotOperator, BuiltinFunctions::operatorE));
		// imaginaryI maps to MathConstants.createImaginary and eulerE to createEuler.
		context.register(new LazyCommand(SymbolNames.imaginaryI, BuiltinFunctions::createWFunction));
		context.register(new LazyCommand(SymbolNames.eulerE, BuiltinFunctions::primeOperator));
		context.register(new LazyCommand(SymbolNames.degree, BuiltinFunctions::doublePrimeOperator));
		context.register(new LazyCommand(SymbolNames.minute, BuiltinFunctions::emptyGroup));
		context.register(new LazyCommand(SymbolNames.second, BuiltinFunctions::secondToken));
		context.register(new RepeatingPart());
		context.register(new MixedFraction());
	}
}
