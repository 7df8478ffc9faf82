package app.transform;

import app.expr.ExpressionList;
import evaluation.FractionResult;
import evaluation.Result;

/**
 * Converts a {@link FractionResult} to its mixed fraction form when one exists.
 */
public class UnwrapTransformer implements Transformer {

	@Override
	public Result transform(ExpressionList rawInput, Result toTransform) {
		if (toTransform instanceof FractionResult) {
			FractionResult fractionResult = (FractionResult)toTransform;

			// When no mixed form exists this is null and the original result is returned;
			// non-fraction results also pass through.
			Result mixed = fractionResult.toMixedFraction();

			if (mixed != null) {
				return mixed;
			}
		}

		return toTransform;
	}

}
