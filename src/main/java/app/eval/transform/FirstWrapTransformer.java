/*
 * Wraps a matrix result in a descriptive-statistics result. Any result that is not a MatrixResult,
 * including null, is returned unchanged.
 */
package app.eval.transform;

import app.expr.ExpressionList;
import app.transform.Transformer;
import evaluation.MatrixResult;
import evaluation.Result;
import stat.DescriptiveStatResult;

public class FirstWrapTransformer implements Transformer {

    @Override
    public Result transform(ExpressionList expressions, Result result) {
        if (!(result instanceof MatrixResult)) {
            return result;
        }
        return new DescriptiveStatResult((MatrixResult) result);
    }
}
