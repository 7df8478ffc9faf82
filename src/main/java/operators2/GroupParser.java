/*
 * Handles a superscript group by evaluating the node that follows it. The result is returned as
 * primes, as a lone degree sign, or as a bracketed exponent. Other operators call parseGroup with
 * withAugment false to get only the bracketed part, without the power operator.
 */
package operators2;

import app.expr.ExpressionList;
import app.expr.nodes.NodeList;
import app.expr.nodes.TeXParser;
import app.parser.tokens.TokenType;
import app.tex2.ParseException;
import calc.token.Token;
import components.ComponentFactory;
import operators.ConstantFactory;

public class GroupParser implements app.expr.nodes.Token {
	private static boolean isPrime(Token t) {
		return t.getType() == TokenType.PRIME;
	}

	@Override
	public ExpressionList evaluate(TeXParser tp, NodeList nl) throws ParseException {
		return parseGroup(tp, nl, true);
	}

	@Override
	public Object clone() {
		return new GroupParser();
	}

	/**
	 * Rules: a non-empty list made only of primes, as in f'', is returned unchanged. A single
	 * DEGREE token is returned alone. Anything else is wrapped in brackets, with a power operator
	 * in front when withAugment is set, so x^{2} yields [^, (, 2, )]. An empty group falls to the
	 * last case and gives "()".
	 */
	public ExpressionList parseGroup(TeXParser tp, NodeList nl, boolean withAugment) throws ParseException {
		ExpressionList result = new ExpressionList();
		ExpressionList atail = nl.resolve(tp).evaluate(tp, nl);
		if (!atail.isEmpty() && atail.stream().allMatch(p -> isPrime(p))) {
			return atail;
		} else if (atail.size() == 1 && atail.get(0).getType() == TokenType.DEGREE) {
			return ExpressionList.fromValue(atail.get(0));
		} else {
			if (withAugment) {
				result.add(ConstantFactory.power());
			}
			result.add(ComponentFactory.openBracket());
			result.addAll(atail);
			result.add(ComponentFactory.closeBracket());
			return result;
		}
	}

	@Override
	public ExpressionList evaluateTop(TeXParser tp) throws ParseException {
		return parseGroup(tp, tp, true);
	}

	@Override
	public String format(TeXParser tp) {
		// Builds the string from the parser's superscript code point, so a character outside the
		// basic plane still becomes a valid string.
		return new String(Character.toChars(tp.superscriptChar()));
	}
}
