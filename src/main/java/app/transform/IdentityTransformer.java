package app.transform;

import app.expr.ExpressionList;
import evaluation.Result;

/**
 * A Transformer that does no transformation and returns the result as is.
 */
public class IdentityTransformer implements Transformer {

	/**
	 * Stateless, so one shared instance serves all callers.
	 */
	private static final IdentityTransformer INSTANCE = new IdentityTransformer();
	
	public static IdentityTransformer instance() {
		return INSTANCE;
	}
	
	@Override
	public Result transform(ExpressionList rawInput, Result toTransform) {
		// Returns the very same object it was given.
		return toTransform;
	}

}
