package app.transform;

import app.expr.ExpressionList;
import evaluation.Result;

/**
 * Transforms a {@link evaluation.Result}.
 */
public interface Transformer {
	/**
	 * Transform the input value for raw input list and current {@link evaluation.Result}.
	 */
	Result transform(ExpressionList rawInput, Result result);
}
