/*
 * Wraps a one-row, sixteen-column matrix of two-variable statistics and presents it again as a
 * sixteen-row column in which each value carries its statistic label. The constructor passes the
 * base matrix copy and AST to the superclass, checks the shape and keeps the original result.
 * evaluate reads row 0 of that kept result, evaluates each cell in the supplied context and pairs
 * it with its label, then wraps the column as a matrix token. getResult calls evaluate with a null
 * context.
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

public class TwoVariableStatResult extends MatrixResult {
    /**
     * The cells that evaluate reads come from this original result, and it also takes part in
     * equality.
     */
    private final MatrixResult baseResult;

    public TwoVariableStatResult(MatrixResult expr) {
        super(expr.getMatrixCopy(), expr.getAst());
        MatrixToken matrix = expr.getMatrix();
        final int EXPECTED_ROWS = 1;
        final int EXPECTED_COLS = 16;
        final int actualRows = matrix.rowCount();
        final int actualCols = matrix.columnCount();
        // Only an exact 1×16 shape passes, which guarantees that temp[0] through temp[15] exist in
        // evaluate; any other shape raises a DATA_TYPE ParseException at position 0.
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
        TwoVariableStatResult that = (TwoVariableStatResult) o;
        return baseResult.equals(that.baseResult);
    }

    @Override
    public ExpressionList getResult() {
        return evaluate(null);
    }

    @Override
    public ExpressionList evaluate(ContextSource context) {
        ExpressionList[] temp = baseResult.getMatrix().getMatrix().getRow(0);
        // Sixteen rows by one column, one row per source column in order: row i is built from
        // temp[i], so temp[11] becomes the row labelled sumxyVariable.
        ArrayExpression arrayExpression = new ArrayExpression(16, 1);
        int row = 0;
        // Columns 0 to 5 describe x in the same order as the one-variable statistics, and columns
        // 6 to 11 cover y and the xy sum.
        arrayExpression.set(row++, 0, ExpressionUtils.prependPair(RegressionVariables.meanXVariable(), FunctionToken.create(), ExprResult.evaluateList(temp[0], context)));
        arrayExpression.set(row++, 0, ExpressionUtils.prependPair(RegressionVariables.sumxVariable(), FunctionToken.create(), ExprResult.evaluateList(temp[1], context)));
        arrayExpression.set(row++, 0, ExpressionUtils.prependPair(RegressionVariables.sumx2Variable(), FunctionToken.create(), ExprResult.evaluateList(temp[2], context)));
        arrayExpression.set(row++, 0, ExpressionUtils.prependPair(RegressionVariables.sxVariable(), FunctionToken.create(), ExprResult.evaluateList(temp[3], context)));
        arrayExpression.set(row++, 0, ExpressionUtils.prependPair(RegressionVariables.popStdDevXVariable(), FunctionToken.create(), ExprResult.evaluateList(temp[4], context)));
        arrayExpression.set(row++, 0, ExpressionUtils.prependPair(RegressionVariables.nItemsVariable(), FunctionToken.create(), ExprResult.evaluateList(temp[5], context)));
        arrayExpression.set(row++, 0, ExpressionUtils.prependPair(RegressionVariables.meanYVariable(), FunctionToken.create(), ExprResult.evaluateList(temp[6], context)));
        arrayExpression.set(row++, 0, ExpressionUtils.prependPair(RegressionVariables.sumyVariable(), FunctionToken.create(), ExprResult.evaluateList(temp[7], context)));
        arrayExpression.set(row++, 0, ExpressionUtils.prependPair(RegressionVariables.sumy2Variable(), FunctionToken.create(), ExprResult.evaluateList(temp[8], context)));
        arrayExpression.set(row++, 0, ExpressionUtils.prependPair(RegressionVariables.sampleStdDevYVariable(), FunctionToken.create(), ExprResult.evaluateList(temp[9], context)));
        arrayExpression.set(row++, 0, ExpressionUtils.prependPair(RegressionVariables.popStdDevYVariable(), FunctionToken.create(), ExprResult.evaluateList(temp[10], context)));
        arrayExpression.set(row++, 0, ExpressionUtils.prependPair(RegressionVariables.sumxyVariable(), FunctionToken.create(), ExprResult.evaluateList(temp[11], context)));
        // The extremes come last, in the order min x, max x, min y, max y, unlike the one-variable
        // layout, where the quartiles and median sit between minimum and maximum.
        arrayExpression.set(row++, 0, ExpressionUtils.prependPair(RegressionVariables.minxVariable(), FunctionToken.create(), ExprResult.evaluateList(temp[12], context)));
        arrayExpression.set(row++, 0, ExpressionUtils.prependPair(RegressionVariables.maxxVariable(), FunctionToken.create(), ExprResult.evaluateList(temp[13], context)));
        arrayExpression.set(row++, 0, ExpressionUtils.prependPair(RegressionVariables.minyVariable(), FunctionToken.create(), ExprResult.evaluateList(temp[14], context)));
        arrayExpression.set(row++, 0, ExpressionUtils.prependPair(RegressionVariables.maxyVariable(), FunctionToken.create(), ExprResult.evaluateList(temp[15], context)));

        // The result is a list holding one matrix token, which is passed to dump before it is
        // returned.
        Token[] tokens = {MatrixTokenFactory.wrapMatrix(arrayExpression)};
        ExpressionList retval = new ExpressionList(tokens);
        ExpressionDumper.dump(retval);
        return retval;
    }
}
