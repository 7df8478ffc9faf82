/*
 * Wraps a one-row regression result and presents it again as a labelled column: the first degree
 * cells become coefficients labelled A onward, followed by correlation entries. The constructor
 * derives the expected column count from the degree and rejects any other shape. evaluate reads
 * row 0 of the kept base result and evaluates each cell in the given context. The degree decides
 * both the expected width and which correlation labels appear.
 */
package stat;

import context.ContextSource;
import app.convert.ExpressionUtils;
import debug.testing.ExpressionDumper;
import evaluation.ExprResult;
import evaluation.MatrixResult;
import app.expr.ArrayExpression;
import app.expr.ExpressionList;
import operators.FunctionToken;
import mathexpr.BaseExpression;
import mathexpr.VariableFactory;
import app.matrix.MatrixToken;
import app.matrix.MatrixTokenFactory;
import parsing.ParseException;
import app.statistics.RegressionVariables;
import calc.token.Token;

public class RegressionResult extends MatrixResult {
    private final int degree;
    private final MatrixResult baseResult;
    private final int coefficientCount;

    public RegressionResult(MatrixResult expr, int degree) {
        super(expr.getMatrixCopy(), expr.getAst());
        this.degree = degree;
        // expected column count of the underlying result; r is only present for degree <= 2
        this.coefficientCount = degree + (degree > 2 ? 1 : 2) + 1;
        MatrixToken matrix = expr.getMatrix();
        final int EXPECTED_ROWS = 1;
        final int actualRows = matrix.rowCount();
        final int actualCols = matrix.columnCount();
        // With this formula degree 1 requires 4 columns, degrees 2 and 3 both require 5, and
        // degree 5 requires 7; any row count other than 1 is also rejected.
        if (actualRows != EXPECTED_ROWS || actualCols != coefficientCount)
            throw new ParseException(ParseException.ErrorKind.DATA_TYPE, "Invalid regression result", 0);
        this.baseResult = expr;
    }

    /**
     * Indices 0 to 4 map to variables A through E; every index from 5 upward maps to F.
     */
    private BaseExpression termFor(int column) {
        switch (column) {
            case 0:
                return VariableFactory.createA();
            case 1:
                return VariableFactory.createB();
            case 2:
                return VariableFactory.createC();
            case 3:
                return VariableFactory.createD();
            case 4:
                return VariableFactory.createE();
            default:
                return VariableFactory.createF();
        }
    }

    private int getCoefficientCount() {
        return coefficientCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        RegressionResult that = (RegressionResult) o;
        // Two wrappers are equal only with the same class, superclass equality, the same degree
        // and count, and equal base results.
        return this.degree == that.degree &&
                coefficientCount == that.coefficientCount &&
                baseResult.equals(that.baseResult);
    }

    @Override
    public ExpressionList getResult() {
        return evaluate(null);
    }

    @Override
    public ExpressionList evaluate(ContextSource context) {
        ExpressionList[] temp = baseResult.getMatrix().getMatrix().getRow(0);
        int row = 0;
        int len = getCoefficientCount();
        // The column has one row fewer than the source width: for degree 1 the four columns fill
        // rows a, r and r² from temp[0], temp[1] and temp[2].
        ArrayExpression arrayExpression = new ArrayExpression(len - 1, 1);
        for (int i = 0; i < degree; ++i)
            arrayExpression.set(row++, 0, ExpressionUtils.prependPair(termFor(i), FunctionToken.create(), ExprResult.evaluateList(temp[i], context)));
        if (degree <= 2)
            arrayExpression.set(row++, 0, ExpressionUtils.prependPair(RegressionVariables.rVariable(), FunctionToken.create(), ExprResult.evaluateList(temp[row - 1], context)));
        // At this point row already points past r when degree is 2 or less, so the last row takes
        // r² from temp[row]; for degree 3 there is no r row, and row 3 takes the multiple r² from
        // temp[3].
        if (degree <= 2)
            arrayExpression.set(row, 0, ExpressionUtils.prependPair(RegressionVariables.r2Variable(), FunctionToken.create(), ExprResult.evaluateList(temp[row], context)));
        else
            arrayExpression.set(row, 0, ExpressionUtils.prependPair(RegressionVariables.r2MultipleVariable(), FunctionToken.create(), ExprResult.evaluateList(temp[row], context)));

        Token[] tokens = {MatrixTokenFactory.wrapMatrix(arrayExpression)};
        ExpressionList retval = new ExpressionList(tokens);
        ExpressionDumper.dump(retval);
        return retval;
    }
}
