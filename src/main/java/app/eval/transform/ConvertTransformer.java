/*
 * Adapts evaluation output for later stages by turning list results into matrix results and
 * leaving anything else as it is. The only state is the variable repository given at construction,
 * which is used each time a list is turned into a matrix.
 */
package app.eval.transform;

import app.expr.ExpressionList;
import app.expr.ArrayExpression;
import app.matrix.MatrixTokenFactory;
import app.transform.Transformer;
import evaluation.ListResult;
import evaluation.MatrixResult;
import evaluation.Result;
import mathexpr.VariableRepository;

public class ConvertTransformer implements Transformer {

    private final VariableRepository context;

    public ConvertTransformer(VariableRepository context) {
        this.context = context;
    }

    @Override
    public Result transform(ExpressionList expressions, Result result) {
        // A list result is evaluated, transposed and returned as a matrix result.
        if (result instanceof ListResult) {
            // matrixFor is given the stored repository, and the transpose is applied before the
            // matrix is wrapped.
            ArrayExpression result2 = ((ListResult) result).getMatrix().matrixFor(context).transpose();
            return new MatrixResult(MatrixTokenFactory.wrapMatrix(result2), null);
        }
        // Any other result, including null, is returned as given.
        return result;
    }
}
