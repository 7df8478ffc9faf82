/*
 * Visitor that splits a matrix result row by row into a list of named vector variables. The result
 * is first reduced to a matrix token, taken straight from a matrix result or from a result whose
 * only element is a matrix, and anything else is a data type error. The row count must equal the
 * number of variables.
 */
package app.stats;

import app.expr.ArrayExpression;
import app.expr.ExpressionList;
import app.matrix.MatrixToken;
import app.vector.NamedVectorToken;
import evaluation.MatrixResult;
import evaluation.Result;
import mathexpr.VariableRepository;
import parsing.ParseException;
import visitor.Visitor;

import java.util.List;

public class MatrixRowsAssigner implements Visitor {
    private List<NamedVectorToken> variables;
    private final VariableRepository context;

    public MatrixRowsAssigner(List<NamedVectorToken> variables, VariableRepository context) {
        this.variables = variables;
        this.context = context;
    }

    private static MatrixToken toMatrix(Result result) {
        MatrixToken matrix;

        if (result instanceof MatrixResult) {
            matrix = ((MatrixResult) result).getMatrix();
        } else {
            ExpressionList list = result.getElements();

            // A list with several elements, or one non-matrix element, falls through to null and
            // then to the data type error below.
            if (list.size() == 1 && list.first().isMatrix()) {
                matrix = (MatrixToken) list.first();
            } else {
                matrix = null;
            }
        }

        if (matrix == null) {
            throw new ParseException(ParseException.ErrorKind.DATA_TYPE,
                "Attempt to save non-matrix value to a matrix variable", 0);
        } else {
            return matrix;
        }
    }

    @Override
    public void accept(Result result) {
        MatrixToken matrix = toMatrix(result);
        ArrayExpression array;

        // This check runs before any assignment, so a mismatch leaves every variable unchanged.
        if (matrix.rowCount() != variables.size()) {
            throw new ParseException(ParseException.ErrorKind.DIM_MISMATCH, "The number of rows of the result does not equal to the number of variables", 0);
        }

        for (int i = 0; i < variables.size(); i++) {
            // Row i becomes a one-row array for variable i; for a 3 by 2 result and three
            // variables, variable 0 receives row 0 as a 1 by 2 array.
            ExpressionList[][] elements = new ExpressionList[1][];
            elements[0] = matrix.getRow(i);
            array = new ArrayExpression(elements, false);
            variables.get(i).setMatrix(array, context);
        }
    }
}
