/*
 * Static helpers that rework flat token lists. The central path is expandMatrixFunctions. It finds
 * matrix or vector function tokens and cuts the bracketed group that follows into a cell grid,
 * using splitMatrixRows and BracketTokenUtil.extractGroupForward. It then replaces the function
 * and its group with one matrix or vector token. The other methods copy, join, split, prune, map
 * and renumber lists, and they share no state.
 */
package app.convert;

import app.expr.ArrayExpression;
import app.expr.ExpressionList;
import app.error2.WrappedException;
import app.matrix.MatrixToken;
import app.matrix.MatrixTokenFactory;
import app.matrix.MatrixVariable;
import app.parser.error.ParseException;
import app.parser.tokens.TokenType;
import app.util.Logger;
import app.vector.VectorTokenFactory;
import calc.token.Token;
import converter.ExpressionConverter;
import components.ExponentNode;
import function.MatrixFunction;
import elements.Operator;
import elements.UnitElement;
import operators.TimesOperator;
import jsonmodel.AttributeMap;
import mathexpr.BaseExpression;
import mathexpr.Variable;
import tokens.json.TokenParser;
import tokens.json.TokenWriter;
import tokens.numeric.NumberToken;
import org.hipparchus.fraction.BigFraction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Collectors;

@SuppressWarnings("rawtypes")
public class ExpressionUtils {

	/**
	 * Each element is cast to BaseExpression, so any other kind of Variable throws
	 * ClassCastException. An empty list gives false.
	 */
	public static boolean containsNameIgnoreCase(List<Variable> list, BaseExpression expr) {
		return list.stream().anyMatch(e -> ((BaseExpression) e).getName2().equalsIgnoreCase(expr.getName2()));
	}

	/**
	 * Copies the list by writing it into an AttributeMap and parsing it back. On any failure the
	 * error goes to Logger.throwCause when Logger.throwErrors is set; otherwise the method returns
	 * a new ExpressionList built from the original.
	 */
	public static ExpressionList safeCopy(ExpressionList expressionList) {
		try {
		AttributeMap map = new AttributeMap();
		TokenWriter.fillJson(expressionList, map);
		return TokenParser.readTokenList(map);
		} catch(Exception e) {
			if(Logger.throwErrors) Logger.throwCause(e);
			return new ExpressionList(expressionList);
		}
	}

	public static boolean isBinaryOperatorOrPrime(Token t) {
		return t instanceof TimesOperator || t.getType() == TokenType.OPERATOR_POSTFIX_D;
	}

	public static boolean isPostfixOperator(Token t) {
		return t instanceof UnitElement;
	}

	/**
	 * Null yields false. Any Operator counts, as do plus and subtract tokens of other classes.
	 */
	public static boolean isPrefixOperator(Token token) {
		if(token == null) return false;
		return (token instanceof Operator)
				|| (token.getType() == TokenType.OPERATOR_SUBTRACT || token.getType() == TokenType.OPERATOR_PLUS);
	}

	// concatenate three expression lists
	public static ExpressionList concatAll(ExpressionList additiveTokens, ExpressionList leftEx, ExpressionList middle) {
		ExpressionList out = new ExpressionList();
		out.addAll(additiveTokens);
		out.addAll(leftEx);
		out.addAll(middle);
		return out;
	}

	public static ExpressionList prependPair(Token st, Token en, ExpressionList list) {
		ExpressionList newList = new ExpressionList();
		newList.add(st);
		newList.add(en);
		newList.addAll(list);
		return newList;
	}
	
	private static boolean notContained(ExpressionList expressionList, Token t) {
		return !expressionList.contains(t);
	}

	/**
	 * The numerator and denominator become two single-number lists joined as a script pair, so 3/4
	 * gives [3] and [4].
	 */
	public static ExpressionList toRange(BigFraction r) {
		return ExpressionBuilder.buildScriptPair(ExpressionList.fromValue(new NumberToken(r.getNumerator())), ExpressionList.fromValue(new NumberToken(r.getDenominator())));
	}
	
	/**
	 * Removes from each top-level token's children every token that is absent from expressions.
	 * The matches are collected first because removing from children while its stream is running
	 * would disturb the stream.
	 */
	public static void pruneChildren(ExpressionList expressions) {
		Iterator<Token> j = expressions.iterator();
		while(j.hasNext()) {
			Token next = j.next();
			ExpressionList children = next.getChildren();
			List<Token> collected = children.stream().filter(i -> {
				return notContained(expressions, i);
			}).collect(Collectors.toList());
			if(!collected.isEmpty()) children.removeAll(collected);
		}
	}
	
	/**
	 * A null result leaves the element untouched. The method returns true once any element has
	 * been replaced, even when the replacement is the same token.
	 */
	public static boolean applyInPlace(ExpressionList lits, UnaryOperator<Token> transformer) {
		boolean changed = false;
		for (int i = 0; i < lits.size(); i++) {
			Token apply = transformer.apply(lits.get(i));
			if(apply != null) {
				lits.set(i, apply);
				changed = true;
			}
		}
		return changed;
	}
	
	/**
	 * With replaceCells, each cell passes through ExpressionConverter.toInfix. This applies both
	 * to newly built grids and to the cells of existing MatrixVariable tokens, which are rewritten
	 * in place. Tokens of other kinds are copied across unchanged.
	 */
	@SuppressWarnings("unchecked")
	public static ExpressionList expandMatrixFunctions(ExpressionList in, boolean replaceCells) {
		ExpressionList out = new ExpressionList();
		out.reserve(in.size());

		int i = 0;
		while (i < in.size()) {
			Token t = in.get(i);

			// --- matrix/vector function occurrence ---
			if (t.getType() == TokenType.FUN_MATRIX || t.getType() == TokenType.FUN_VECTOR) {

				// expect next token to be matrix open delimiter
				Token open = in.get(i + 1);
				// The extracted group includes both delimiters, which the index skip after the
				// switch relies on.
				TokenType openType = open.getType();
				TokenType closeType = ExponentNode.closingTypeOf(openType);
				ExpressionList group = BracketTokenUtil.extractGroupForward(in, i + 1, openType, closeType);

				// split rows: each row is bracketed
				List<List<ExpressionList>> rows = splitMatrixRows(group); 

				// The first row fixes n. Each later row needs at least n cells or get(c) throws,
				// and any cells past n are ignored.
				int m = rows.size();
				int n = rows.get(0).size();
				
				MatrixFunction fn = (MatrixFunction) t;
				fn.setRow(m);
				fn.setCol(n);

				// build the cell grid
				ExpressionList[][] cells = new ExpressionList[m][n];
				for (int r = 0; r < m; r++) {
					for (int c = 0; c < n; c++) {
						ExpressionList cell = rows.get(r).get(c);
						if (replaceCells) {
							cell = ExpressionConverter.toInfix(cell);
						}
						cells[r][c] = cell;
					}
				}
				
		    	// After the switch, the skip steps past both the function token and its group: a
		    	// function at 0 followed by a five-token group moves i to 6.
		    	switch (t.getType()) {
		    	case FUN_MATRIX:
		    		out.add(MatrixTokenFactory.fromCells(cells));
		    		break;
		    	case FUN_VECTOR:
		    		out.add(VectorTokenFactory.ofMatrix(cells));
		    		break;
		    	default:break;
		    	}

				// skip consumed tokens
				i += group.size() + 1; // +1 for the function token
				continue;
			}

			// --- existing matrix token already present ---
			if (t instanceof MatrixVariable) {
				MatrixToken matrixToken = (MatrixVariable) t;
				ArrayExpression e = matrixToken.getMatrix();
				for (int a = 0; a < e.getRows(); a++)
					for (int b = 0; b < matrixToken.columnCount(); b++) {
						ExpressionList cell = e.getCell(a, b);
						if (replaceCells) {
							cell = ExpressionConverter.toInfix(cell);
						}
						e.set(a, b, cell);
					}
			}

			out.add(t);
			i++;
		}

		return out;
	}
	
	/**
	 * Top-level tokens get their position in e. Tokens inside matrix cells get -1, since they have
	 * no place in e, and deeper nesting is not visited.
	 */
	public static void reindex(ExpressionList e) {
		for (int i = 0; i < e.size(); i++) {
			Token t = e.get(i);
			t.setIndexInList(i);
			if (t instanceof MatrixToken) {
				MatrixToken m = (MatrixToken) t;
				ArrayExpression expr = m.getMatrix();
				for (int j = 0; j < expr.getRows(); j++) {
					for (int k = 0; k < expr.getColumns(); k++) {
						ExpressionList l = expr.getCell(j, k);
						for (Token u : l) {
							u.setIndexInList(-1);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Matching tokens end the current piece and are dropped, so [a, sep, sep] yields [a], [] and
	 * []. A non-bracket opening token has its whole group copied without testing, so separators
	 * inside it never split. Bracket openings are tested token by token.
	 */
	public static List<ExpressionList> splitByPredicate(ExpressionList list, Predicate<Token> predicate) {
	    List<ExpressionList> result = new ArrayList<>();
	    ExpressionList current = new ExpressionList();

	    current.reserve(list.size());

	    int i = 0;
	    while (i < list.size()) {
	        Token t = list.get(i);
	        TokenType tokenType = t.getType();

	        if (!t.isOpening() || BracketTokenUtil.isBracket(tokenType)) {
	        	
	        	if (predicate.test(t)) {
	                result.add(current);
	                current = new ExpressionList();
	            } else {
	                current.add(t);
	            }

	            i++;
	            continue;
	        }

	        TokenType close = ExponentNode.closingTypeOf(tokenType);
	        if (close == null) throw new WrappedException("This should never happen");

	        try {
	            CopyOnWriteArrayList<Token> group = BracketTokenUtil.extractGroupForward(list, i, tokenType, close);
	            current.addAll(group);
	            i += group.size();
	        } catch (ParseException e) {
	            // If a group cannot be extracted, the split is abandoned and the whole list comes
	            // back as one piece.
	            return Collections.singletonList(list);
	        }
	    }

	    result.add(current);
	    return result;
	}
	
	
	
	/**
	 * Expects an outer open, then row groups, then an outer close, where each row and each cell is
	 * a B_TERM group. Every step skips its group plus one token, so neighbouring groups must be
	 * separated by exactly one token. For example, the row (, (a), sep, (b), ) has size 9; j goes
	 * 1, 5, 9 and stops, giving cells [a] and [b].
	 */
	public static List<List<ExpressionList>> splitMatrixRows(ExpressionList group) {
		List<List<ExpressionList>> rows = new ArrayList<>();

		int i = 1; // skip the opening delimiter
		do {

			List<ExpressionList> row = new ArrayList<>();
			rows.add(row);

			// extract row bracket contents
			TokenType type = TokenType.B_TERM_OPEN;
			TokenType close = TokenType.B_TERM_CLOSE;
			ExpressionList rowGroup = BracketTokenUtil.extractGroupForward(group, i, type, close);
			int j = 1;
			// extract columns
			do {

				TokenType type2 = TokenType.B_TERM_OPEN;
				TokenType close2 = TokenType.B_TERM_CLOSE;
				ExpressionList colGroup = BracketTokenUtil.extractGroupForward(rowGroup, j, type2, close2);
				
				// Drops the first and last tokens, which are the cell's own brackets.
				ExpressionList colExpr = colGroup.slice(1, colGroup.size() - 1);
				row.add(colExpr);
				j += colGroup.size() + 1;
			} while (j < rowGroup.size());

			// advance to next row
			i += rowGroup.size() + 1;
		} while (i < group.size());

		return rows;
	}

}
