/*
 * Turns one character into ExpressionList entries. Both evaluate and evaluateTop go through
 * parseOperator, which formats the char as a string and first drops names the context marks as
 * NaN. It then dispatches on the string. Comma and dot depend on the context's separators. Fixed
 * letters become variables or factory values. 'e', 'i' and 'j' depend on context flags. '|' reads
 * tokens up to a closing bar. Anything else goes to ExpressionLexer. Equality and hashing depend
 * only on the char.
 */
package app.expr.nodes;

import app.convert.ExpressionBuilder;
import app.expr.ExpressionList;
import app.cylenia.ExpressionLexer;
import app.tex2.ParseException;
import calc.token.TokenFactory;
import errors.EvalError;
import formatting.FormatSettings;
import function.FunctionFactory;
import java.util.Locale;
import mathexpr.ConstantFactory;
import mathexpr.VariableFactory;
import operators.OperatorToken;

/**
 * Token which represents a single char.
 */
public abstract class CharToken implements Token {
	
	/**
	 * Char represented by this Token.
	 */
	protected final char symbol;
	
	CharToken(char symbol) {
	    this.symbol = symbol;
    }
	
	/**
	 * Runs after the opening bar has been taken. It evaluates tokens pulled from list one at a
	 * time and, after each, checks whether the next visible token is a '|' CharToken. For |x|, x
	 * is evaluated, the bar is seen and consumed, and the result is abs applied to the
	 * parenthesized x.
	 */
	private ExpressionList parseAbs(TeXParser parser, NodeList list)
            throws ParseException {
		ExpressionList e = new ExpressionList();
		Token token;
		while (list.firstVisible() != null) {
            token = list.nextToken(parser);
			e.addAll(token.evaluate(parser, list));
			
			token = list.firstVisible();
			if (token instanceof CharToken && ((CharToken) token).symbol == '|') {
				// consume the closing bar
				list.nextToken(parser);
				
				return ExpressionBuilder.buildParenthesized(
                        FunctionFactory.newAbs(), e);
			}
		}
		
		// Reached when the list runs out of visible tokens before a closing bar appears, including
		// when nothing follows the opening bar.
		throw new EvalError("Invalid abs function argument");
	}
	
	/**
	 * The order sets the meaning. A comma is a decimal point if the context says so, else a
	 * grouping separator, else a term separator.
	 */
	private ExpressionList parseComma(TeXParser parser, NodeList list) {
		FormatSettings format = parser.getContext();

		if (format.getSymbols()
				.getDecimalSeparator()
				.equals(",")) {
			return ExpressionList.fromValue(
                    tokens.numeric.TokenFactory.decimalPoint());
		}

		// The null check runs before the grouping separator is compared with ','.
		if (format.getSymbols().getGroupingSeparator() != null
                && format.getSymbols().getGroupingSeparator() == ',') {
			return ExpressionList.fromValue(
                    TokenFactory.newGrouping(","));
		}

		return ExpressionList.fromValue(
                TokenFactory.newDefaultTermSeparator());
	}
	
	private ExpressionList parseOperator(TeXParser parser, NodeList list)
            throws ParseException {
		String str = format(parser);
		
		// This check comes before the switch, so a NaN name yields an empty list even for ',', '.'
		// or '|'.
		if (parser.getContext().getNanNames().contains(str))
			return ExpressionList.empty();
		
		switch (str) {
		case ",":
			return parseComma(parser, list);
			
		case ".":
			return parseDot(parser);
		
		case "C":
			return ExpressionList.fromValue(operators.ConstantFactory.newCombination());
		
		case "D":
			return ExpressionList.fromValue(VariableFactory.createVariable("varD", "D"));
		
		case "E":
			return ExpressionList.fromValue(VariableFactory.createVarE());
		
		case "I":
			return ExpressionList.fromValue(VariableFactory.createVariable("varI", "I"));
		
		case "N":
			return ExpressionList.fromValue(VariableFactory.createVariable("varN", "N"));
		
		case "P":
			return ExpressionList.fromValue(operators.ConstantFactory.newPermutation());
		
		// Each of these lowercase letters becomes a variable named by the letter itself.
		case "a":
		case "b":
		case "c":
		case "d":
		case "m":
		case "t":
		case "u":
		case "v":
		case "x":
		case "y":
		case "z":
			return parseVariable(str, parser, list);
			
		// Here 'e', 'i' and 'j' each read a different context flag to choose between a
		// ConstantFactory value and a variable.
		case "e":
			if (parser.getContext().isAllowLowerCase())
				return ExpressionList.fromValue(ConstantFactory.createEuler());
			else
				return ExpressionList.fromValue(VariableFactory.createE());
		
		case "i":
			if (parser.getContext().isAllowUpperCase())
				return ExpressionList.fromValue(ConstantFactory.createImaginary());
			else
				return ExpressionList.fromValue(VariableFactory.createVariable("i"));
		
		case "j":
			if (parser.getContext().isShowBase())
				return ExpressionList.fromValue(ConstantFactory.createImaginary("j"));
			else
				return ExpressionList.fromValue(VariableFactory.createVariable("j"));
			
		case "|":
			return parseAbs(parser, list);
		}

        // Any char not matched above, such as a digit, is tokenized from its one-character string
        // by ExpressionLexer.
        return new ExpressionLexer(str).tokenizeAndJoin(false);
    }
	
	/**
	 * Mirrors parseComma for '.', falling back to the dot operator when '.' is neither the decimal
	 * nor the grouping separator.
	 */
	private ExpressionList parseDot(TeXParser parser) {
		FormatSettings format = parser.getContext();

		if (format.getSymbols()
				.getDecimalSeparator()
				.equals(".")) {
			return ExpressionList.fromValue(
                    tokens.numeric.TokenFactory.decimalPoint());
		}

		if (format.getSymbols().getGroupingSeparator() != null
                && format.getSymbols().getGroupingSeparator() == '.') {
			return ExpressionList.fromValue(
                    TokenFactory.newGrouping("."));
		}

		return ExpressionList.fromValue(OperatorToken.newDotOperator());
	}
	
	private ExpressionList parseVariable(String name, TeXParser parser, NodeList list) {
        list.firstVisible();
        return ExpressionList.fromValue(VariableFactory.createVariable(name));
	}
	
	@Override
	public ExpressionList evaluate(TeXParser parser, NodeList list)
            throws ParseException {
		return parseOperator(parser, list);
	}
	
	/**
	 * Gets the symbol represented by this Token.
	 */
	public char getSymbol() {
		return symbol;
	}
	
	/**
	 * Any CharToken subclass with the same char is equal, whatever its concrete class.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		
		return o instanceof CharToken && ((CharToken) o).getSymbol() == getSymbol();
	}
	
	@Override
	public int hashCode() {
		// Returns the char's code value, which matches equals comparing only the symbol.
		return getSymbol();
	}
	
	@Override
	public ExpressionList evaluateTop(TeXParser parser) throws ParseException {
		// The parser itself is passed as the node list, so a top-level '|' reads its argument from
		// the parser's own remaining tokens.
		return parseOperator(parser, parser);
	}

	@Override
	public String format(TeXParser parser) {
		// Builds a one-character string from the symbol.
		return new String(Character.toChars(getSymbol()));
	}
	
	@Override
	public String toString() {
		// Gives output such as SymbolToken[|]; Locale.US keeps formatting independent of the
		// default locale.
		return String.format(Locale.US, "%s[%s]", 
				getClass().getSimpleName(), 
				new String(Character.toChars(getSymbol())));
	}
	
	@Override 
	public abstract Object clone();
}
