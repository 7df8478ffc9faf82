/*
 * Converts int into an integral expression. Optional bounds are read first, in either order. Nodes
 * are then evaluated and collected as the integrand until a differential is met, either as a raw d
 * token or inside an evaluated list. The integrand is trimmed, and the result is built as an
 * indefinite integral when no bounds were read or as a definite one otherwise.
 */
package operators2;

import app.convert.ExpressionBuilder;
import app.expr.ExpressionList;
import app.expr.nodes.CharToken;
import app.expr.nodes.Command;
import app.expr.nodes.NodeList;
import app.expr.nodes.OperatorToken;
import app.expr.nodes.ReferenceToken;
import app.expr.nodes.TeXParser;
import app.latex.commands.CharCommand;
import app.parser.tokens.TokenType;
import app.tex2.ParseException;
import app.util.Logger;
import calc.token.Token;
import errors.EvalError;
import function.FunctionFactory;
import mathexpr.BaseExpression;
import mathexpr.VariableFactory;
import tokens.numeric.TokenFactory;

public class IntegralOperator extends Command {

	public IntegralOperator() {
		super("int");
	}

	/**
	 * Detects a differential that is already inside an evaluated list: a BaseExpression whose
	 * getName2 is "d".
	 */
	private boolean isDifferential(Token t) {
		return t instanceof BaseExpression && ((BaseExpression) t).getName2().equals("d");
	}

	private ExpressionList parseIntegral(TeXParser tp, NodeList nl) throws ParseException {
		ExpressionList integrateFrom = null;
		ExpressionList integrateTo = null;
		// If a CharCommand comes first, its value goes to integrateTo and the next node must be a
		// GroupParser, whose bracketed group without a power operator goes to integrateFrom. The
		// reverse order fills the same two fields. If neither comes first, both stay null.
		app.expr.nodes.Token first = nl.firstVisible();
		if (first instanceof CharCommand) {
			integrateTo = nl.resolve(tp).evaluate(tp, nl);
			app.expr.nodes.Token token = nl.resolve(tp);
			if (!(token instanceof GroupParser))
				throw new EvalError("Expected TeXSuperscript but found " + token.format(tp));
			integrateFrom = ((GroupParser) token).parseGroup(tp, nl, false);
		} else if (first instanceof GroupParser) {
			integrateFrom = ((GroupParser) nl.resolve(tp)).parseGroup(tp, nl, false);
			app.expr.nodes.Token token = nl.resolve(tp);
			if (!(token instanceof CharCommand))
				throw new EvalError("Expected TeXSubscript but found " + token.format(tp));
			integrateTo = token.evaluate(tp, nl);
		}
		ExpressionList finalExpression = new ExpressionList();
		ExpressionList expr;
		boolean finished = false;
		ExpressionList variableOfIntegration = null;
		// Each pass consumes one node. The loop stops at the first differential or when no visible
		// node is left.
		while (!finished && nl.firstVisible() != null) {
			app.expr.nodes.Token token = nl.resolve(tp);
			if (isDifferentialToken(token)) {
				// A raw d is followed by the variable. If that is a '[' operator, the node after
				// it is the variable and one more node is consumed as the closing bracket. The
				// break leaves the variable out of the integrand.
				token = nl.resolve(tp);
				if (token instanceof OperatorToken && ((OperatorToken) token).getSymbol() == '[') {
					token = nl.resolve(tp);
					app.expr.nodes.Token next = nl.firstVisible();
					if (next instanceof OperatorToken && ((OperatorToken) next).getSymbol() != ']')
						throw new EvalError("Expected ] but found " + ((OperatorToken) next).getSymbol());
					nl.resolve(tp);
				}
				expr = token.evaluate(tp, nl);
				variableOfIntegration = expr;
				break;
			}

			expr = token.evaluate(tp, nl);

			// The multiplication just before the differential, explicit or automatic, is removed,
			// and i is decremented so it points at d again. For example, [f, *, d, x] becomes [f,
			// d, x], then [f, x] once d is removed; x is taken as the variable, leaving [f].
			for (int i = 0; i < expr.size(); i++) {
				if (isDifferential(expr.get(i))) {
					if (i > 0) {
						int j = i - 1;
						if (expr.get(j).getType() == TokenType.OPERATOR_MUL
								|| expr.get(j).getType() == TokenType.OPERATOR_MUL_DOT_AUTO) {
							expr.remove(j);
							i--;
						}
					}
					expr.remove(i); // Remove differential
					if (i < expr.size()) {
						variableOfIntegration = ExpressionList.fromValue(expr.remove(i));
						// Keep a bracket pair emptied by the removal from staying empty
						if (expr.size() >= 2 && i > 0 && i < expr.size() && expr.get(i - 1).isOpening()
								&& expr.get(i).isClosing()) {
							expr.add(i, TokenFactory.digit1());
						}
						finished = true;
					} else {
						// A d at the end of the list takes its variable from the next node, which
						// must evaluate to exactly one variable token; anything else throws
						// EvalError.
						variableOfIntegration = nl.nextToken(tp).evaluate(tp, nl);
						if (!variableOfIntegration.isNotEmpty() || variableOfIntegration.size() != 1
								|| !variableOfIntegration.first().isVariable())
							throw new EvalError("Missing integral variable");
						finished = true;
					}
					break;
				}
			}
			// Whatever is left of each chunk is appended, including tokens after the variable when
			// the differential was found mid-list.
			finalExpression.addAll(expr);
		}
		// TeX default variable is x
		if (variableOfIntegration == null)
			variableOfIntegration = ExpressionList.fromValue(VariableFactory.createX());

		// An integrand with nothing but the differential, as in int dx, becomes the constant 1.
		if (finalExpression.isEmpty()) {
			if (Logger.loggingEnabled) {
				Logger.logStdout("TeXIntegral", "Expression is empty, default is 1");
			}
			finalExpression.add(TokenFactory.digit1());
		}

		// Trim expression

		boolean trimming = true;
		// Repeats until a pass changes nothing. Each pass removes trailing multiplications,
		// trailing opening brackets and leading closing brackets left over from the split at the
		// differential. For example, [f, *, (] ends as [f].
		while (trimming) {
			trimming = false;
			if (finalExpression.isNotEmpty() && finalExpression.last().getType() == TokenType.OPERATOR_MUL
					|| finalExpression.isNotEmpty()
							&& finalExpression.last().getType() == TokenType.OPERATOR_MUL_DOT_AUTO) {
				finalExpression.removeLast();
				trimming = true;
			}
			if (finalExpression.isNotEmpty() && finalExpression.last().isOpening()) {
				finalExpression.removeLast();
				trimming = true;
			}
			if (finalExpression.isNotEmpty() && finalExpression.first().isClosing()) {
				finalExpression.takeFirst();
				trimming = true;
			}
		}

		// integrateTo is null only when neither bound order was read, so the result is indefinite;
		// otherwise both bounds go to the four-part builder.
		if (integrateTo == null) {
			return ExpressionBuilder.buildFractionAlt(FunctionFactory.newUndefinedIntegrate(), finalExpression,
					variableOfIntegration);
		} else {
			return ExpressionBuilder.buildFourPart(FunctionFactory.newDIntegrate(), finalExpression,
					variableOfIntegration, integrateTo, integrateFrom);
		}
	}

	@Override
	public ExpressionList evaluate(TeXParser tp, NodeList nl) throws ParseException {
		return parseIntegral(tp, nl);
	}

	@Override
	public Object clone() {
		return new IntegralOperator();
	}

	/**
	 * Matches a plain d character or a differentialD reference.
	 */
	protected boolean isDifferentialToken(app.expr.nodes.Token tok) {
		// The char form matches only a lowercase d, while the reference name is compared ignoring
		// case.
		if (tok instanceof CharToken && ((CharToken) tok).getSymbol() == 'd')
			return true;
		else if (tok instanceof ReferenceToken
				&& ((ReferenceToken) tok).getSymbol().equalsIgnoreCase("differentialD"))
			return true;
		else
			return false;
	}

	@Override
	public ExpressionList evaluateTop(TeXParser tp) throws ParseException {
		// At the top level the parser is passed as its own node list.
		return parseIntegral(tp, tp);
	}

}
