/*
 * Builds a limit from lim. It reads an optional argument, either a CharCommand directly or via a
 * "limits" reference, and splits that argument at the rule arrow into a variable and an approach
 * value. A trailing ^(+) or ^(-) selects a limit from above or from below. Without an argument,
 * the limit uses variable x, an empty approach value and the plain two-sided limit function.
 */
package operators2;

import app.eval.ExpressionUtils;
import app.expr.ExpressionList;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.ReferenceToken;
import app.expr.nodes.TeXParser;
import app.latex.commands.CharCommand;
import app.parser.tokens.TokenType;
import app.tex2.ParseException;
import calc.token.Token;
import function.FunctionFactory;
import function.NamedFunction;
import mathexpr.VariableFactory;

public class LimitOperator extends Command {
	public static String operatorName = "lim";

	public LimitOperator() {
		super(operatorName);
	}

	/**
	 * The Alt predicates test exactly the same conditions as their counterparts.
	 */
	private static boolean isRule(Token t) {
		return t.getType() == TokenType.OPERATOR_RULE;
	}

	private static boolean isPowerOp(Token t) {
		return t.getType() == TokenType.OPERATOR_POWER;
	}

	private static boolean isFlagStart(Token t) {
		return t.isOpening();
	}

	private static boolean isPlusOp(Token t) {
		return t.getType() == TokenType.OPERATOR_PLUS;
	}

	private static boolean isEndFlag(Token t) {
		return t.isClosing();
	}

	private static boolean isPowerOpAlt(Token t) {
		return t.getType() == TokenType.OPERATOR_POWER;
	}

	private static boolean isFlagStartAlt(Token t) {
		return t.isOpening();
	}

	private static boolean isSubtractOp(Token t) {
		return t.getType() == TokenType.OPERATOR_SUBTRACT;
	}

	private static boolean isEndFlagAlt(Token t) {
		return t.isClosing();
	}

	@Override
	public ExpressionList evaluate(TeXParser tp, NodeList nl) throws ParseException {

		ExpressionList fromVar = ExpressionList.fromValue(VariableFactory.createX());
		ExpressionList fromValue = new ExpressionList();
		NamedFunction limitType = FunctionFactory.newLimit();

		ExpressionList expr = null;
		// A CharCommand is taken by nextToken and evaluated. A "limits" reference is resolved and
		// evaluated. Any other node is left unconsumed, and the defaults stay.
		app.expr.nodes.Token t = nl.firstVisible();
		if (t instanceof CharCommand) {
			expr = nl.nextToken(tp).evaluate(tp, nl);
		} else if (t instanceof ReferenceToken && ((ReferenceToken) t).getSymbol().equals("limits")) {
			expr = nl.resolve(tp).evaluate(tp, nl);
		}
		if (expr != null) {
			// The list is split at the first rule operator, so "x → 0" gives fromVar [x] and
			// fromValue [0]. Without a rule the whole list becomes the approach value and the
			// variable stays x.
			int idx = expr.indexWhere(p -> isRule(p));
			if (idx >= 0) {
				fromVar = expr.slice(0, idx);
				expr = expr.slice(idx + 1, expr.size());
			}
			fromValue = expr;

			// Checks the last four tokens against the bracketed power form produced by
			// GroupParser. [0, ^, (, +, )] is cut to [0] and gives a limit from above; a minus in
			// the same place gives a limit from below. Lists shorter than four keep the two-sided
			// limit.
			if (fromValue.size() >= 4) {
				if (ExpressionUtils.testAt(fromValue, fromValue.size() - 4, p -> isPowerOp(p))
						&& ExpressionUtils.testAt(fromValue, fromValue.size() - 3, p -> isFlagStart(p))
						&& ExpressionUtils.testAt(fromValue, fromValue.size() - 2, p -> isPlusOp(p))
						&& ExpressionUtils.testAt(fromValue, fromValue.size() - 1, p -> isEndFlag(p))) {
					fromValue = fromValue.slice(0, fromValue.size() - 4);
					limitType = FunctionFactory.newLimFromAbove();
				} else if (ExpressionUtils.testAt(fromValue, fromValue.size() - 4, p -> isPowerOpAlt(p))
						&& ExpressionUtils.testAt(fromValue, fromValue.size() - 3, p -> isFlagStartAlt(p))
						&& ExpressionUtils.testAt(fromValue, fromValue.size() - 2, p -> isSubtractOp(p))
						&& ExpressionUtils.testAt(fromValue, fromValue.size() - 1, p -> isEndFlagAlt(p))) {
					fromValue = fromValue.slice(0, fromValue.size() - 4);
					limitType = FunctionFactory.newLimFromBelow();
				}
			}
		}
		// The variable, the approach value and the chosen limit function are wrapped in a single
		// operators.LimitOperator token.
		return ExpressionList.fromValue(
				new operators.LimitOperator(limitType, fromVar, fromValue, tp.getContext().getOptions()));
	}

	@Override
	public Object clone() {
		return new LimitOperator();
	}

	@Override
	public ExpressionList evaluateTop(TeXParser tp) throws ParseException {
		return evaluate(tp, tp);
	}
}
