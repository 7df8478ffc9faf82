/*
 * Wraps a one-row, eleven-column matrix of single-variable statistics and presents it again as an
 * eleven-row column in which each value carries its statistic label. The constructor passes the
 * base matrix copy and AST to the superclass, checks the shape and keeps the original result.
 * evaluate then reads row 0 of that kept result, evaluates each cell in the given context and
 * pairs it with its label. getResult is evaluate with a null context.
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
import app.matrix.MatrixToken;
import app.matrix.MatrixTokenFactory;
import parsing.ParseException;
import app.statistics.RegressionVariables;
import calc.token.Token;

public class DescriptiveStatResult extends MatrixResult {
    /**
     * The cells that evaluate reads come from this original result, not from the superclass state,
     * and it also takes part in equality.
     */
    private final MatrixResult baseResult;

    public DescriptiveStatResult(MatrixResult expr) {
        super(expr.getMatrixCopy(), expr.getAst());
        MatrixToken matrix = expr.getMatrix();
        final int EXPECTED_ROWS = 1;
        final int EXPECTED_COLS = 11;
        final int actualRows = matrix.rowCount();
        final int actualCols = matrix.columnCount();
        // Any shape other than exactly 1×11 raises a DATA_TYPE ParseException at position 0, which
        // is what lets evaluate index temp[0] through temp[10] without bounds checks.
        if (actualRows != EXPECTED_ROWS || actualCols != EXPECTED_COLS)
            throw new ParseException(ParseException.ErrorKind.DATA_TYPE, "Invalid statistical result", 0);
        this.baseResult = expr;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Equality needs the same runtime class, superclass equality and equal base results, so a
        // plain MatrixResult never equals this wrapper.
        if (!super.equals(o)) return false;
        DescriptiveStatResult that = (DescriptiveStatResult) o;
        return this.baseResult.equals(that.baseResult);
    }

    @Override
    public ExpressionList getResult() {
        return evaluate(null);
    }

    @Override
    public ExpressionList evaluate(ContextSource context) {
        // 11 scalar results to be used in an array
        ExpressionList[] temp = baseResult.getMatrix().getMatrix().getRow(0);
        // Eleven rows by one column: row i holds source column i, prefixed with its label by
        // prependPair and a new FunctionToken; for example temp[5] becomes the row labelled
        // nItemsVariable.
        ArrayExpression arrayExpression = new ArrayExpression(11, 1);
        int row = 0;
        arrayExpression.set(row++, 0, ExpressionUtils.prependPair(RegressionVariables.meanXVariable(), FunctionToken.create(), ExprResult.evaluateList(temp[0], context)));
        arrayExpression.set(row++, 0, ExpressionUtils.prependPair(RegressionVariables.sumxVariable(), FunctionToken.create(), ExprResult.evaluateList(temp[1], context)));
        arrayExpression.set(row++, 0, ExpressionUtils.prependPair(RegressionVariables.sumx2Variable(), FunctionToken.create(), ExprResult.evaluateList(temp[2], context)));
        arrayExpression.set(row++, 0, ExpressionUtils.prependPair(RegressionVariables.sxVariable(), FunctionToken.create(), ExprResult.evaluateList(temp[3], context)));
        arrayExpression.set(row++, 0, ExpressionUtils.prependPair(RegressionVariables.popStdDevXVariable(), FunctionToken.create(), ExprResult.evaluateList(temp[4], context)));
        arrayExpression.set(row++, 0, ExpressionUtils.prependPair(RegressionVariables.nItemsVariable(), FunctionToken.create(), ExprResult.evaluateList(temp[5], context)));
        // Columns 6 to 10 are read in the order minx, first quartile, median, third quartile,
        // maxx.
        arrayExpression.set(row++, 0, ExpressionUtils.prependPair(RegressionVariables.minxVariable(), FunctionToken.create(), ExprResult.evaluateList(temp[6], context)));
        arrayExpression.set(row++, 0, ExpressionUtils.prependPair(RegressionVariables.firstQuartileVariable(), FunctionToken.create(), ExprResult.evaluateList(temp[7], context)));
        arrayExpression.set(row++, 0, ExpressionUtils.prependPair(RegressionVariables.medianVariable(), FunctionToken.create(), ExprResult.evaluateList(temp[8], context)));
        arrayExpression.set(row++, 0, ExpressionUtils.prependPair(RegressionVariables.thirdQuartileVariable(), FunctionToken.create(), ExprResult.evaluateList(temp[9], context)));
        arrayExpression.set(row++, 0, ExpressionUtils.prependPair(RegressionVariables.maxxVariable(), FunctionToken.create(), ExprResult.evaluateList(temp[10], context)));

        // The column is wrapped as one matrix token, so the returned list holds exactly one token,
        // and dump is called on it before it is returned.
        Token[] tokens = {MatrixTokenFactory.wrapMatrix(arrayExpression)};
        ExpressionList retval = new ExpressionList(tokens);
        ExpressionDumper.dump(retval);
        return retval;
    }
}
