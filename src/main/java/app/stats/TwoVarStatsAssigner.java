/*
 * Visitor that unpacks a two-variable statistics result into the shared regression statistic
 * variables. Only a matrix result is accepted, otherwise a data type error is raised; it must be
 * exactly one row by sixteen columns, otherwise an invalid dimension error is raised. Each column,
 * passed through deepCopy, goes to a fixed variable, so the producer's column order must match the
 * mapping below. The x statistics use the same variables as the one-variable case, so running
 * either assigner overwrites those shared values.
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

public class TwoVarStatsAssigner implements Visitor {
    private final VariableRepository context;

    public TwoVarStatsAssigner(VariableRepository context) {
        this.context = context;
    }

    @Override
    public void accept(Result result) {
        // The message is concatenated only when logging is on.
        if (Logger.loggingEnabled) {
            Logger.logStdout("TiTwoVarStatsResultVari", "result = " + result);
        }

        if (!(result instanceof MatrixResult)) {
            throw new ParseException(ParseException.ErrorKind.DATA_TYPE, "Invalid statistical result", 0);
        }

        MatrixToken value = ((MatrixResult) result).getMatrix();
        if (value.rowCount() != 1 || value.columnCount() != 16) {
            throw new ParseException(ParseException.ErrorKind.INVALID_DIMENSION, "Invalid statistical result", 0);
        }

        // Column mapping: 0 mean x, 1 sum x, 2 sum x squared, 3 sx, 4 population standard
        // deviation of x, 5 item count, 6 mean y, 7 sum y, 8 sum y squared, 9 sample standard
        // deviation of y, 10 population standard deviation of y, 11 sum xy, 12 min x, 13 max x, 14
        // min y, 15 max y.
        ExpressionList[] row = value.getRow(0);
        RegressionVariables.meanXVariable().setValue(row[0].deepCopy(), context);
        RegressionVariables.sumxVariable().setValue(row[1].deepCopy(), context);
        RegressionVariables.sumx2Variable().setValue(row[2].deepCopy(), context);
        RegressionVariables.sxVariable().setValue(row[3].deepCopy(), context);
        RegressionVariables.popStdDevXVariable().setValue(row[4].deepCopy(), context);
        RegressionVariables.nItemsVariable().setValue(row[5].deepCopy(), context);
        RegressionVariables.meanYVariable().setValue(row[6].deepCopy(), context);
        RegressionVariables.sumyVariable().setValue(row[7].deepCopy(), context);
        RegressionVariables.sumy2Variable().setValue(row[8].deepCopy(), context);
        RegressionVariables.sampleStdDevYVariable().setValue(row[9].deepCopy(), context);
        RegressionVariables.popStdDevYVariable().setValue(row[10].deepCopy(), context);
        RegressionVariables.sumxyVariable().setValue(row[11].deepCopy(), context);
        RegressionVariables.minxVariable().setValue(row[12].deepCopy(), context);
        RegressionVariables.maxxVariable().setValue(row[13].deepCopy(), context);
        RegressionVariables.minyVariable().setValue(row[14].deepCopy(), context);
        RegressionVariables.maxyVariable().setValue(row[15].deepCopy(), context);
    }
}
