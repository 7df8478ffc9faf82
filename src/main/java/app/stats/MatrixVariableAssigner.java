/*
 * Visitor that stores a matrix result into one matrix variable. The value comes from a matrix
 * result or from a result whose only element is a matrix; anything else is a data type error. In
 * both accepted cases the stored value is a deepCopy of the source matrix as resolved through
 * matrixFor in the repository.
 */
package app.stats;

import app.expr.ExpressionList;
import app.matrix.MatrixToken;
import evaluation.MatrixResult;
import evaluation.Result;
import mathexpr.VariableRepository;
import parsing.ParseException;
import visitor.Visitor;

public class MatrixVariableAssigner implements Visitor {
    private MatrixToken matrix;
    private final VariableRepository context;

    public MatrixVariableAssigner(MatrixToken matrix, VariableRepository context) {
        this.matrix = matrix;
        this.context = context;
    }

    @Override
    public void accept(Result result) {
        if (result instanceof MatrixResult) {
            MatrixToken value = ((MatrixResult) result).getMatrix();
            matrix.setMatrix(value.matrixFor(context).deepCopy(), context);
        } else {
            ExpressionList list = result.getElements();
            if (list.size() == 1 && list.first().isMatrix()) {
                MatrixToken value = (MatrixToken) list.first();
                matrix.setMatrix(value.matrixFor(context).deepCopy(), context);
            } else {
                throw new ParseException(ParseException.ErrorKind.DATA_TYPE,
                    "Attempt to save non-matrix value to a matrix variable", 0);
            }
        }
    }
}
