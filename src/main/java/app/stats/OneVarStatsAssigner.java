/*
 * Visitor that unpacks a one-variable statistics result into the shared regression statistic
 * variables. Only a matrix result is accepted, otherwise a data type error is raised; its shape
 * must be exactly one row by eleven columns, otherwise an invalid dimension error is raised. Each
 * column, passed through deepCopy, is stored in a fixed variable, so the column order of the
 * result must match the order below.
 */
package app.stats;

import app.expr.ExpressionList;
import app.matrix.MatrixToken;
import app.statistics.RegressionVariables;
import app.util.Logger;
import evaluation.MatrixResult;
import evaluation.Result;
import mathexpr.VariableRepository;
import parsing.ParseException;
import visitor.Visitor;

public class OneVarStatsAssigner implements Visitor {
    private final VariableRepository context;

    public OneVarStatsAssigner(VariableRepository context) {
        this.context = context;
    }

    @Override
    public void accept(Result result) {
        // The message string is built only when logging is on.
        if (Logger.loggingEnabled) {
            Logger.logStdout("TiOneVarStatsResultVari", "result = " + result);
        }

        if (!(result instanceof MatrixResult)) {
            throw new ParseException(ParseException.ErrorKind.DATA_TYPE, "Invalid statistical result", 0);
        }

        MatrixToken value = ((MatrixResult) result).getMatrix();
        // A result with ten or twelve columns is rejected, even though the first columns might
        // line up.
        if (value.rowCount() != 1 || value.columnCount() != 11) {
            throw new ParseException(ParseException.ErrorKind.INVALID_DIMENSION,
                "Invalid statistical result", 0);
        }

        // Column mapping: 0 mean x, 1 sum x, 2 sum x squared, 3 sx, 4 population standard
        // deviation of x, 5 item count, 6 min x, 7 first quartile, 8 median, 9 third quartile, 10
        // max x.
        ExpressionList[] row = value.getRow(0);
        RegressionVariables.meanXVariable().setValue(row[0].deepCopy(), context);
        RegressionVariables.sumxVariable().setValue(row[1].deepCopy(), context);
        RegressionVariables.sumx2Variable().setValue(row[2].deepCopy(), context);
        RegressionVariables.sxVariable().setValue(row[3].deepCopy(), context);
        RegressionVariables.popStdDevXVariable().setValue(row[4].deepCopy(), context);
        RegressionVariables.nItemsVariable().setValue(row[5].deepCopy(), context);
        RegressionVariables.minxVariable().setValue(row[6].deepCopy(), context);
        RegressionVariables.firstQuartileVariable().setValue(row[7].deepCopy(), context);
        RegressionVariables.medianVariable().setValue(row[8].deepCopy(), context);
        RegressionVariables.thirdQuartileVariable().setValue(row[9].deepCopy(), context);
        RegressionVariables.maxxVariable().setValue(row[10].deepCopy(), context);
    }
}
