/*
 * Turns a fraction result into a percent display, and returns any other result unchanged.
 */
package app.transform;

import app.expr.ExpressionList;
import app.util.Logger;
import operators.OperatorToken;
import calc.token.Token;
import evaluation.FractionResult;
import evaluation.Result;
import evaluation.SimpleResult;
import tokens.numeric.NumberToken;

import java.math.BigDecimal;

/**
 * Shows a {@link FractionResult} as a percentage: its decimal value times 100 followed by a percent sign.
 */
public class PercentTransformer implements Transformer {

	@Override
	public Result transform(ExpressionList rawInput, Result toTransform) {
		
		if (toTransform instanceof FractionResult) {
			try {
				FractionResult result = (FractionResult)toTransform;
				// For example, a value whose decimal is 0.375 becomes 37.5, which is then followed
				// by the percent token.
				BigDecimal decValue = result.getBigFraction().bigDecimalValue().multiply(new BigDecimal("100"));
				Token[] newComputed = new Token[] {new NumberToken(decValue)};
				ExpressionList computed = new ExpressionList(newComputed);
				computed.add(OperatorToken.percent());
				
				// Keeps the original elements and replaces only the computed part.
				return new SimpleResult(result.getElements(), computed);
			}
			catch(Exception x) {
				// Any failure is logged, and the unchanged input result is returned below.
				Logger.logErrorException("PercentResultTransformer", x);
			}
		}
		return toTransform;
	}

}
