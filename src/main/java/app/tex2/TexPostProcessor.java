/*
 * Rewrites a tokenized expression list in place through a fixed sequence of passes, each scanning
 * the list and replacing, removing or dropping tokens based on their neighbors. process is the
 * only entry point, and the private passes share nothing but the list and the FormatSettings,
 * which can switch some passes off or supply the digit-group size. The order matters: primes are
 * resolved before digit grouping, and digit grouping can leave term separators at the edges that
 * the last pass trims.
 */
package app.tex2;

import app.util.Logger;

import operators.ConstantFactory;
import operators.OperatorToken;
import components.ComponentFactory;
import elements.Operator;
import operators.TimesOperator;

import components.ExponentNode;

import app.parser.tokens.TokenType;

import app.convert.BracketTokenUtil;
import app.convert.ExpressionBuilder;
import app.convert.ExpressionUtils;

import app.expr.ArrayExpression;
import app.expr.ExpressionList;

import calc.token.Token;
import calc.token.TokenFactory;

import function.FunctionFactory;
import function.MatrixFunction;

import formatting.FormatSettings;

import mathexpr.BaseExpression;
import mathexpr.VariableFactory;

import operators.DerivativeOperator;
import operators.PrefixOperator;

import tokens.numeric.DigitToken;
import tokens.numeric.NumberToken;

import java.util.List;
import java.util.stream.Collectors;

public class TexPostProcessor {

	public static void process(ExpressionList expressions, FormatSettings fs) {

		// A name becomes a function token only when the next token is a separator, so a matching
		// name in the last position is left alone.
		if(!fs.getHexFunctionNames().isEmpty()) {
			// a known function name followed by a separator becomes a function token
			for (int i = 0; i < expressions.size(); i++) {
				Token t = expressions.get(i);
				if (t instanceof BaseExpression) {
					Token next = i + 1 < expressions.size() ? expressions.get(i + 1) : null;
					if (next != null && next.isSeparator()) {
						BaseExpression be = (BaseExpression) t;
						if (fs.getHexFunctionNames().contains(be.getName2())) {
							expressions.set(i, FunctionFactory.newFunction(be.getName2()));
						}
					}
				}
			}

		}
		
		trimEdgeSpaces(expressions, fs); // trim leading spaces and trailing separators
		fixAbsValueAssignment(expressions, fs);
		convertCombinationPermutation(expressions, fs);
		
		simplifyPrimes(expressions, fs); // replace primes by minute/second, derivative prime or prime symbol
		
		fixDigitGrouping(expressions, fs); // fix grouping symbols after simplifyPrimes
		
		convertFactorial(expressions, fs);
		convertListName(expressions, fs);
		expandMatrices(expressions, fs);
		removeInvalidDecimalPlaces(expressions, fs);
		trimTermSeparators(expressions, fs);
	}
	
	/**
	 * For each matrix function token, takes the bracket group after it and splits it into rows. It
	 * then drops empty cells, drops rows left with no cells, and pads every row with empty cells
	 * up to the widest row so the grid is rectangular. Example: rows [a, b] and [c] give a 2x2
	 * grid whose second row is [c, empty]; a row [a, empty, b] first shrinks to [a, b], shifting b
	 * left.
	 */
	private static void expandMatrices(ExpressionList expressions, FormatSettings fs) {
		for(int i=0;i<expressions.size();i++) {
			Token t = expressions.get(i);
			ExpressionList contents;
			if(t.getType() == TokenType.FUN_MATRIX) {
				MatrixFunction mf = (MatrixFunction) t;
				contents = BracketTokenUtil.extractGroupForward(expressions, i+1, TokenType.B_INT_OPEN, TokenType.B_INT_CLOSE);
				List rows = ExpressionUtils.splitMatrixRows(contents).stream().map(row -> nonEmptyRows(row)).filter(row -> isNotEmptyRow(row)).collect(Collectors.toList());
				int colCount = 0;
				for(List row : (List<List>)rows) {
					colCount = Math.max(row.size(), colCount);
				}
				// pad all rows to the same number of columns
				for(List row : (List<List>)rows) {
					while(row.size() < colCount) {
						row.add(ExpressionList.empty());
					}
				}
				ArrayExpression rmatrix = new ArrayExpression(rows.size(), colCount);
				for(int k=0;k<rows.size();k++) {
					List<ExpressionList> rowe = (List<ExpressionList>)rows.get(k);
					for(int w=0;w<rowe.size();w++) {
						rmatrix.set(k, w, rowe.get(w));
					}
				}
				
				ExpressionList fin = ExpressionBuilder.buildGridInto(mf, rmatrix);
				// The matrix token and its extracted group are replaced by the built grid, and i
				// then skips contents.size() positions before the loop's own increment.
				expressions.replaceRange(i, i+contents.size()+1, fin);
				i += contents.size();
			}
		}
	}
	
	private static boolean isNotEmptyRow(List r) {
		return !r.isEmpty();
	}
	
	private static List nonEmptyRows(List inp) {
		return (List)((List<ExpressionList>)inp).stream().filter( (ExpressionList x) -> isNonEmptyList(x)).collect(Collectors.toList());
	}
	
	private static boolean isNonEmptyList(ExpressionList list) {
		return list.isNotEmpty();
	}
	
	/**
	 * Only derivative operators count; fixAbsValueAssignment uses this to decide whether to run at
	 * all.
	 */
	private static boolean isSpecialAtom(Token t) {
		if(t instanceof DerivativeOperator) return true;
		return false;
	}
	
	/**
	 * Neighbors are re-read from the list at each step, so a prime that has already been rewritten
	 * no longer has type PRIME. Example: digit, prime, prime, prime turns the first two primes
	 * into one second token. The third prime, whose predecessor is now that second token, falls to
	 * the non-digit rules.
	 */
	private static void simplifyPrimes(ExpressionList expressions, FormatSettings fs) {
		int i=0;
		while(i < expressions.size()) {
			Token c = expressions.get(i);
			Token p = i > 0 ? expressions.get(i-1) : null;
			Token n = i+1 < expressions.size() ? expressions.get(i+1) : null;
			// DIGIT PRIME PRIME => second
			// DIGIT PRIME => minute
			// PRIME followed by a separator node or an expression => DerivativePrime
			// any other PRIME => prime symbol
			if(c.getType() == TokenType.PRIME) {
				if(p instanceof DigitToken) {
					if(n != null && n.getType() == TokenType.PRIME) {
						expressions.set(i, TokenFactory.newSecond());
						// Removing the second prime means index i+1 now holds the token after the
						// pair.
						expressions.remove(i+1);
					}
					else {
						expressions.set(i, TokenFactory.newMinute());
					}
				}
				else {
					if(n instanceof ExponentNode && n.isSeparator()) {
						expressions.set(i, ConstantFactory.newDerivativePrime());
					}
					else if(n instanceof BaseExpression) {
						expressions.set(i, ConstantFactory.newDerivativePrime());
					}
					else {
						expressions.set(i, OperatorToken.primeSymbol());
					}
				}
			}
			i++;
		}
	}
	
	/**
	 * When the list holds any derivative operator, an absolute-value close followed by a plain
	 * expression and an equals sign is rewritten as a component close bar plus an assignment
	 * token.
	 */
	private static void fixAbsValueAssignment(ExpressionList expressions, FormatSettings fs) {
		if(!expressions.anyMatch(x -> isSpecialAtom(x))) return; // check if procedure is necessary
		for(int i=0;i<expressions.size();i++) {
			Token t0 = expressions.get(i);
			if(t0.getType() == TokenType.B_ABS_CLOSE) {
				Token t1 = expressions.getAt(i+1);
				Token t2 = expressions.getAt(i+2);
				if(t1 != null && t2 != null && t1 instanceof BaseExpression && t2.getType() == TokenType.OPERATOR_EQUAL) {
					expressions.set(i, ComponentFactory.newAbsClose());
					expressions.set(i+2, ConstantFactory.newAssignment());
				}
			}
		}
	}
	
	/**
	 * Does nothing unless fs.isTrimZeros() is true. A combination or permutation operator stays an
	 * operator only between two number or digit tokens, as in 5 C 2. Anywhere else, including the
	 * first or last position where a neighbor is null and instanceof fails, it becomes a variable
	 * C or P.
	 */
	private static void convertCombinationPermutation(ExpressionList expressions, FormatSettings fs) {
		
		if(!fs.isTrimZeros()) return;
		int i=0;
		while(i < expressions.size()) {
			Token c = expressions.get(i);
			Token p = i>0 ? expressions.get(i-1) : null;
			Token n = i+1 < expressions.size() ? expressions.get(i+1) : null;
			if(c.getType() == TokenType.OPERATOR_COMBINATION) {
				if((p instanceof DigitToken || p instanceof NumberToken) && (n instanceof DigitToken || n instanceof NumberToken)) {
					// is acutal Binomialcoefficient (CombinationOperator)
				}
				else {
					expressions.set(i, VariableFactory.createVariable("varC", "C"));
				}
			}
			else if(c.getType() == TokenType.OPERATOR_PERMUTATION) {
				if((p instanceof DigitToken || p instanceof NumberToken) && (n instanceof DigitToken || n instanceof NumberToken)) {
					// is acutal PermutationOperator
				}
				else {
					expressions.set(i, VariableFactory.createVariable("varP", "P"));
				}	
			}
			i++;
		}
	}
	
	/**
	 * A factorial token is swapped for the operator form of factorial when the token before it is
	 * null or any Operator.
	 */
	private static void convertFactorial(ExpressionList expressions, FormatSettings fs) {
		int i=0;
		while(i < expressions.size()) {
			Token c = expressions.get(i);
			Token p = expressions.getAt(i-1);
			Token n = expressions.getAt(i+1);
			if(c.getType() == TokenType.OPERATOR_FACTORIAL) {
				if(p == null || (p instanceof TimesOperator || p instanceof Operator)) {
					expressions.set(i, OperatorToken.factorial());
				}
			}
			i++;
		}
	}
	
	private static void fixDigitGrouping(ExpressionList expressions, FormatSettings fs) {
		// List{} -> context where bracket group symbol is used as separator
		// elsewhere a grouping symbol only stays if it is followed by a full digit group
		int i=0;
		boolean isListContext = false;
		while(i < expressions.size()) {
			Token t = expressions.get(i);
			// Only the first List marker matters: the scan stops there and i keeps that index, so
			// only the tokens from it onward are rewritten.
			if((t instanceof PrefixOperator && t.getSymbol().equalsIgnoreCase("List")) || t.getType() == TokenType.B_LIST_OPEN) {
				isListContext = true;
				break;
			}
			i++;
		}
		if(isListContext) {
			while(i < expressions.size()) {
				Token t = expressions.get(i);
				if(t instanceof TokenFactory.GroupingToken) {
					expressions.set(i, TokenFactory.newDefaultTermSeparator());
				}
				i++;
			}
		}
		i=0;
		while(i < expressions.size()) {
			Token t0 = expressions.get(i);
			Token t1 = i>0 ? expressions.get(i-1) : null;
			Token t2 = i+1 < expressions.size() ? expressions.get(i+1) : null;
			if(t0.getType() == TokenType.DIGITS_GROUPING) {
				String sym = t0.getSymbol();
				if(sym.equals(",")) { 
					boolean validDecimalSeparator = (t1 instanceof DigitToken && t2 instanceof DigitToken);
					if(validDecimalSeparator) { // check that exactly digitCount digits follow
						for(int j=i+1;j<=i+fs.getSymbols().getDigitCount();j++) {
							Token tj = expressions.getAt(j);
							if(!(tj instanceof DigitToken) || tj.getType() == TokenType.DECIMAL_SEPARATOR) {
								validDecimalSeparator = false; 
								break;
							}
						}
						// A digit right after the group means the run is too long. Example with
						// digitCount 3: in 1,234 the comma is accepted, while in 1,2345 the fourth
						// digit rejects it and it turns into a term separator.
						Token tj = expressions.getAt(i+1+fs.getSymbols().getDigitCount());
						if(tj != null && tj.getType() != TokenType.DECIMAL_SEPARATOR && tj instanceof DigitToken) {
							validDecimalSeparator = false;
						}
					} 
					if(!validDecimalSeparator) { 
						expressions.set(i, TokenFactory.newDefaultTermSeparator());
					}
				}
				else if(sym.equals(".")) { 
					// The period path applies the same digit-count checks, but a rejected period
					// becomes a decimal point instead of a term separator.
					boolean validDecimalSeparator = (t1 instanceof DigitToken && t2 instanceof DigitToken);
					if(validDecimalSeparator) {
						for(int j=i+1;j<=i+fs.getSymbols().getDigitCount();j++) {
							Token tj = expressions.getAt(j);
							if(!(tj instanceof DigitToken) || tj.getType() == TokenType.DECIMAL_SEPARATOR) {
								validDecimalSeparator = false; 
								break;
							}
						}
						Token tj = expressions.getAt(i+1+fs.getSymbols().getDigitCount());
						if(tj != null && tj.getType() != TokenType.DECIMAL_SEPARATOR && tj instanceof DigitToken) {
							validDecimalSeparator = false;
						}
					}
					if(!validDecimalSeparator) {
						expressions.set(i, tokens.numeric.TokenFactory.decimalPoint());
					}
				}
			}
			i++;
		}
		// remove grouping token from expression
		for(int l=expressions.size()-1;l>=0;l--) {
			Token t = expressions.get(l);
			if(t instanceof TokenFactory.GroupingToken) {
				expressions.remove(l);
			}
		}
	}
	
	/**
	 * Runs first among the helper passes, so leading spaces and trailing separators are gone
	 * before the neighbor checks in later passes.
	 */
	private static void trimEdgeSpaces(ExpressionList expressions, FormatSettings fs) {
		
		while(expressions.isNotEmpty() && expressions.first().isSpace()) {
			expressions.takeFirst();
		}
		while(expressions.isNotEmpty() && expressions.last().isSeparator()) {
			expressions.removeLast();
		}
	}
	
	/**
	 * A decimal separator is dropped when neither of the next two tokens is a digit. i is not
	 * advanced after a removal, so the token that moves into i is checked too. Example: 3 . x y
	 * loses the separator, while 3 . x 5 keeps it.
	 */
	private static void removeInvalidDecimalPlaces(ExpressionList expressions, FormatSettings fs) {
		
		int i=0;
		Token t;
		Token p;
		Token pp;
		while(i < expressions.size()) {
			 t = expressions.get(i);
			 p = expressions.getAt(i+1);
			pp = expressions.getAt(i+2);
			if(t.getType() == TokenType.DECIMAL_SEPARATOR && !(p instanceof DigitToken) && !(pp instanceof DigitToken)) { // invalid decimalSymbol Tokens
				if(Logger.loggingEnabled) {
					Logger.logStdout("TexPostProcessor", "removeInvalidDecimalPlace i="+i);
				}
				expressions.remove(i);
			}
			else i++;
		}
	}
	
	/**
	 * Turns a List prefix operator into the list function token only when it is followed by a
	 * separator and then a space token; the name match ignores case.
	 */
	private static void convertListName(ExpressionList expressions, FormatSettings fs) {
		int i=0;
		while(i < expressions.size()) {
			Token t = expressions.get(i);
			Token p = expressions.getAt(i+1);
			Token pp = expressions.getAt(i+2);
			if(t instanceof PrefixOperator && p != null && p.isSeparator() && pp != null && pp.isSpace()) {
				if(t.getSymbol().equalsIgnoreCase("List")) {
					expressions.set(i, FunctionFactory.newList());
				}
			}
			i++;
		}
	}

	/**
	 * Runs last, so term separators made by fixDigitGrouping at either end of the list are
	 * stripped.
	 */
	private static void trimTermSeparators(ExpressionList expressions, FormatSettings fs) {

		while(expressions.isNotEmpty() && expressions.first().getType() == TokenType.TERM_SEPARATOR) {
			expressions.takeFirst();
		}
		while(expressions.isNotEmpty() && expressions.last().getType() == TokenType.TERM_SEPARATOR) {
			expressions.removeLast();
		}
	}
	
}
