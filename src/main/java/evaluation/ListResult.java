/*
 * A list result whose evaluate formats every cell of its stored grid with the shared evaluateList.
 * It then returns one vector token built from the formatted grid, while storage of the grid and
 * the Symja expression is left to MatrixResult.
 */
package evaluation;

import app.expr.ArrayExpression;
import app.expr.ExpressionList;
import app.matrix.MatrixToken;
import app.vector.VectorTokenFactory;
import calc.token.Token;
import context.ContextSource;
import debug.testing.ExpressionDumper;
import mathexpr.MemoryRepository;

import org.matheclipse.core.interfaces.IAST;

public class ListResult extends MatrixResult {


    public ListResult(MatrixToken matrix, IAST result) {
        super(matrix, result);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class matching makes a ListResult unequal to an object of any other class, even
        // when super.equals would accept it.
        if (o == null || getClass() != o.getClass()) return false;
        return super.equals(o);
    }

    @Override
    public ExpressionList evaluate(ContextSource intersection) {
        ArrayExpression arrayExpression = getMatrix().matrixFor(MemoryRepository.anonymousMatrixScope);
        int rows = arrayExpression.getRows();
        int cols = arrayExpression.getColumns();

        ArrayExpression myMatrix = new ArrayExpression(rows, cols);

        for (int i = 0; i < arrayExpression.getRows(); i++) {
            for (int j = 0; j < arrayExpression.getColumns(); j++) {

                // Each cell is formatted with the caller's context; with a null context
                // evaluateList returns every cell unchanged.
                myMatrix.set(i, j, ExprResult.evaluateList(arrayExpression.getCell(i, j), intersection));
            }
        }
        Token[] tokens = new Token[1];
        tokens[0] = VectorTokenFactory.ofValues(myMatrix);
        ExpressionList output = new ExpressionList(tokens);
        ExpressionDumper.dump(output);
        return output;
    }
}
