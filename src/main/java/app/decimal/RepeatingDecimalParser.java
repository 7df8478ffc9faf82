/*
 * Rewrites each digit run that has a bracketed repeating part, such as 0.1(6), into the expression
 * that ExpressionBuilder.buildScriptPair makes from two digit lists, and passes all other tokens
 * through unchanged. convertRepeatingDecimals walks the tokens and calls parseRepeatingDecimal at
 * each digit. A hit returns the replacement and the index of the closing marker, and the walk
 * resumes after that marker. A miss copies the single digit. A repeat marker that is not part of
 * such a run raises INVALID_REPEAT_DECIMAL_PART.
 */
package app.decimal;

import app.convert.ExpressionBuilder;
import app.expr.ExpressionList;
import app.expr.Pair;
import app.parser.error.ParseException;
import app.parser.error.ParserErrorCode;
import app.parser.tokens.TokenType;
import operators.ConstantFactory;
import calc.token.Token;
import tokens.numeric.TokenFactory;
import tokens.numeric.DigitToken;

public class RepeatingDecimalParser {

	/**
	 * Returns null when no repeat opener follows the integer and decimal digits starting at idx.
	 * Otherwise it returns the built expression and the pair (idx, index of the closing marker).
	 * For 0.1(6) the lists are 016 - 01, which is 15, and 90, and 15/90 = 1/6. For 1.(3) they are
	 * 13 - 1 = 12 and 9, which gives 4/3.
	 */
	private static Pair<ExpressionList, Pair<Integer, Integer>> parseRepeatingDecimal(ExpressionList tokens, int idx) {
		var digit1 = tokens.get(idx);
		if (digit1 instanceof DigitToken) {
			int startIdx;
			ExpressionList intPart;
			if (digit1.getType() != TokenType.DECIMAL_SEPARATOR) {
				// integer part
				int i = idx;
				while (++i < tokens.size() && isDigit(tokens.get(i))) {
				}
				intPart = tokens.slice(idx, i);
				startIdx = idx + intPart.size();
			} else {
				// A run that starts with the separator, as in .(3), gets an integer part of a
				// single zero, and startIdx stays on the separator so the decimal step below reads
				// it.
				intPart = ExpressionList.fromValue(TokenFactory.digit0());
				startIdx = idx;
			}
			// decimal part
			if (startIdx < tokens.size()) {
				var dot = tokens.get(startIdx);
				if (dot.getType() == TokenType.DECIMAL_SEPARATOR) {
					int i = startIdx + 1;
					while (i < tokens.size() && isDigit(tokens.get(i))) {
						i ++;
					}
					// decimal part
					ExpressionList decimalPart = (i - startIdx - 1) >= 1 ? tokens.slice(startIdx + 1, i) : new ExpressionList();
					// repeating part
					if (i < tokens.size() && tokens.get(i).getType() == TokenType.B_REPEAT_DECIMAL_OPEN) {
						var open = tokens.get(i);
						int k = i;
						while (++k < tokens.size() && !(tokens.get(k).getType() == TokenType.B_REPEAT_DECIMAL_CLOSE)) {
							var expToken = tokens.get(k);
							if (!isDigit(expToken)) {
								throw new ParseException(ParserErrorCode.ONLY_DIGIT_ALLOWED_IN_REPEATED_DECIMAL_PART, expToken);
							}
						}
						// Rejects a missing closing marker and an empty repeating part "()", which has only the two markers.
						if (k >= tokens.size() || k - i + 1 <= 2) {
							throw new ParseException(ParserErrorCode.INVALID_REPEAT_DECIMAL_PART, open);
						}
						var repeatingPart = tokens.slice(i + 1, k);
						// numerator: all digits minus the digits before the repeating part
						var sourceExpression = new ExpressionList();
						{
							sourceExpression.appendAll(intPart);
							sourceExpression.appendAll(decimalPart);
							sourceExpression.appendAll(repeatingPart);
							sourceExpression.add(ConstantFactory.newSubtract()); // minus
							sourceExpression.appendAll(intPart);
							sourceExpression.appendAll(decimalPart);
						}

						// denominator: a nine per repeating digit, then a zero per decimal digit
						ExpressionList extraExpression = new ExpressionList();
						{
							int nines = repeatingPart.size();
							for (int j = 0; j < nines; j ++) {
								extraExpression.add(TokenFactory.digit9());
							}
							int zeros = decimalPart.size();
							for (int j = 0; j < zeros; j ++) {
								extraExpression.add(TokenFactory.digit0());
							}
						}
						return new Pair<>(ExpressionBuilder.buildScriptPair(sourceExpression, extraExpression), new Pair<>(idx, k));
					}
				}
			}
		}
		return null;
	}

	/**
	 * Excludes the decimal separator so that only real digits extend a run, and a second separator
	 * ends the scan.
	 */
	private static boolean isDigit(Token token) {
		return token.isDigit() && (token.getType() != TokenType.DECIMAL_SEPARATOR);
	}

	private static boolean isRepeatMarker(Token t) {
		return t.getType() == TokenType.B_REPEAT_DECIMAL_OPEN || t.getType() == TokenType.B_REPEAT_DECIMAL_CLOSE;
	}

	public static ExpressionList convertRepeatingDecimals(ExpressionList tokens) {
		// An input without markers comes back as the same list, not a copy.
		if (!tokens.anyMatch(RepeatingDecimalParser::isRepeatMarker)) {
			// no repeat markers, nothing to convert
			return tokens;
		}
		var newTokens = new ExpressionList();
		for (int i = 0; i < tokens.size(); i++) {
			// find digits
			var t = tokens.get(i);
			if (!(t instanceof DigitToken)) {
				// A marker reaches this point only when no accepted run contains it, for example a
				// leading (3) or a marker after a non-digit.
				if (t.getType() == TokenType.B_REPEAT_DECIMAL_OPEN || t.getType() == TokenType.B_REPEAT_DECIMAL_CLOSE) {
					throw new ParseException(ParserErrorCode.INVALID_REPEAT_DECIMAL_PART, t);
				}
				newTokens.add(t);
				continue;
			}
			var rd = parseRepeatingDecimal(tokens, i);
			if (rd != null) {
				newTokens.addAll(rd.first);
				// Jumps to the closing marker, and the loop's i++ then moves past it.
				i = rd.second.second;
			} else {
				// A miss copies only this digit, so the next digit of the same run is tried again
				// as a start. For 12 with no marker, 1 and 2 are each copied on their own.
				newTokens.add(t);
			}
		}
		return newTokens;
	}

}
