/*
 * Turns a det command into an expression list headed by a "Det" prefix operator and followed by
 * the evaluated argument. Both evaluate and evaluateTop go through parseDet; at the top level the
 * parser itself serves as the node list.
 */
package operators2;

import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.Token;
import app.expr.nodes.TeXParser;
import app.parser.tokens.TokenType;
import app.tex2.ParseException;
import operators.PrefixOperator;

public class DetOperator extends Command {
	public static String operatorName = "det";

	public DetOperator() {
		super(operatorName);
	}

	/**
	 * Evaluates the next token. When bar stripping is enabled and the list has at least three
	 * items, the first two items and the last are dropped if they are FUN_ABS, B_ABS_OPEN and
	 * B_ABS_CLOSE, so [abs, |, M, |] becomes [M]. A list that already begins with a "Det" symbol,
	 * in any case, is returned as is so that Det is not doubled.
	 */
	public static ExpressionList parseDet(TeXParser tp, NodeList nl) throws ParseException {
		Token t = nl.nextToken(tp);
		ExpressionList oldExpr = t.evaluate(tp, nl);
		// Strip absolute value bars around the argument when enabled
		if (oldExpr.isNotEmpty() && tp.getContext().stripDeterminantBars() && oldExpr.size() >= 3) {
			if (oldExpr.first().getType() == TokenType.FUN_ABS && oldExpr.second().getType() == TokenType.B_ABS_OPEN
					&& oldExpr.last().getType() == TokenType.B_ABS_CLOSE) {
				oldExpr.removeLast();
				oldExpr.takeFirst();
				oldExpr.takeFirst();
			}
			if (oldExpr.first().getSymbol().equalsIgnoreCase("Det"))
				return oldExpr;
		}
		// Otherwise a new Det prefix operator is placed in front of the unchanged argument.
		PrefixOperator det = new PrefixOperator("Det", tp.getContext().getOptions());
		ExpressionList result = new ExpressionList();
		result.add(det);
		result.addAll(oldExpr);
		return result;
	}

	@Override
	public ExpressionList evaluate(TeXParser tp, NodeList nl) throws ParseException {
		return parseDet(tp, nl);
	}

	@Override
	public Object clone() {
		return new DetOperator();
	}

	@Override
	public ExpressionList evaluateTop(TeXParser tp) throws ParseException {
		return parseDet(tp, tp);
	}
}
