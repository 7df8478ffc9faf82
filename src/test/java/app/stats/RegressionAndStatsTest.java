/*
 * Tests the visitor and transformer that EvalRuleFactory returns for stat, regression, test and
 * sort calls, without running any computation. Each test builds by hand the result the engine
 * would produce. The visitor stores that result's cells into variables, and the transformer builds
 * the table shown to the user. All reads go through the repository of the shared config.
 */
package app.stats;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.config.EvaluationConfig;
import app.convert.ExpressionConverter;
import app.expr.ExprPair;
import app.expr.ExpressionList;
import app.funcs.EvalRuleFactory;
import app.matrix.MatrixToken;
import app.matrix.MatrixTokenFactory;
import app.statistics.RegressionVariables;
import app.transform.Transformer;
import app.vector.VectorTokenFactory;
import evaluation.ExprResult;
import evaluation.ListResult;
import evaluation.MatrixResult;
import evaluation.SimpleResult;
import mathexpr.BaseExpression;
import mathexpr.MemoryRepository;
import mathexpr.VariableFactory;
import mathexpr.VariableRepository;
import parsing.ParseException;
import visitor.Visitor;

public class RegressionAndStatsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a new memory repository.
     */
    private final EvaluationConfig config = EvaluationConfig.create().setPrinter(MemoryRepository.createRepository());
    private final VariableRepository repository = config.getPrinter();

    private static ExpressionList parse(String text) {
        return ExpressionConverter.parseDecimal(text);
    }

    private String value(BaseExpression variable) {
        // Reads the variable from the config's repository and formats it as a decimal string.
        return ExpressionConverter.toDecimalString(variable.getValue(repository));
    }

    /** A one-row result of the given cells; the last cell of a regression row holds the residuals. */
    private static MatrixResult row(String... cells) {
        ExpressionList[] values = new ExpressionList[cells.length];
        for (int i = 0; i < cells.length; i++) {
            // Any cell starting with "{" becomes the fixed 1×2 matrix {1,0} and the rest of its
            // text is not read, so "{resid}" yields the residuals {1,0} checked below.
            values[i] = cells[i].startsWith("{")
                    ? ExpressionList.fromValue(MatrixTokenFactory.fromCells(new ExpressionList[][]{{parse("1"), parse("0")}}))
                    : parse(cells[i]);
        }
        return new MatrixResult(MatrixTokenFactory.fromCells(new ExpressionList[][]{values}), null);
    }

    private ExprPair<Visitor, Transformer> resolve(String call) {
        // resolveFunction returns a pair: the visitor takes the raw result and stores its values,
        // and the transformer turns the result into the table that is shown.
        return EvalRuleFactory.resolveFunction(parse(call), config);
    }

    @Test
    public void linearRegressionStoresCoefficientsAndEquation() {
        ExprPair<Visitor, Transformer> pair = resolve("TiLinReg({1,2,3},{2,4,6})");
        // The shown table lists the cells as a, b, r and r2 in row order, and the equation 2*x+0
        // is built from a=2 and b=0.
        MatrixResult result = row("2", "0", "1", "1", "{resid}");
        pair.visitor.accept(result);
        assertEquals("2", value(VariableFactory.createA()));
        assertEquals("0", value(VariableFactory.createB()));
        assertEquals("1", value(RegressionVariables.r2Variable()));
        assertEquals("2*x+0", value(RegressionVariables.regEqVariable()));
        assertEquals("{1,0}", RegressionVariables.residVector().formatWith(config));
        ExprResult shown = (ExprResult) pair.transformer.transform(null, result);
        assertEquals("{{a==2},{b==0},{r==1},{r2==1}}", ExpressionConverter.toDecimalString(shown.getResult()));
    }

    @Test
    public void higherOrderModelsBuildTheirEquations() {
        resolve("TiLogisticReg({1,2,3},{1,4,9})").visitor.accept(row("2", "3", "4", "1", "{resid}"));
        // With a=2, b=3 and c=4 the logistic equation has the form c/(1+a*E^(-b x)).
        assertEquals("((4)/(1+2*E^(-3x)))", value(RegressionVariables.regEqVariable()));
        resolve("TiCubicReg({1,2,3},{1,4,9})").visitor.accept(row("2", "3", "4", "5", "1", "{resid}"));
        // The cubic equation takes a through d in order, as 2x³+3x²+4x+5, and r2 multiple comes
        // from the next cell, which holds 1.
        assertEquals("2*x^(3)+3*x^(2)+4*x+5", value(RegressionVariables.regEqVariable()));
        assertEquals("1", value(RegressionVariables.r2MultipleVariable()));
        resolve("TiSinReg({1,2,3},{1,4,9})").visitor.accept(row("2", "3", "4", "5", "1", "{resid}"));
        // The sine equation has the form a Sin(b x + c) + d.
        assertEquals("2Sin(3x+4)+5", value(RegressionVariables.regEqVariable()));
    }

    @Test(expected = ParseException.class)
    public void regressionResultOfWrongShapeIsRejected() {
        // A row with only two cells is too short for a linear regression, so a ParseException is
        // expected.
        resolve("TiLinReg({1,2,3},{2,4,6})").visitor.accept(row("2", "0"));
    }

    @Test
    public void oneVariableStatisticsStoreAndShowElevenValues() {
        ExprPair<Visitor, Transformer> pair = resolve("TiOneVarStats({1,2,3})");
        // The eleven cells follow the order of the shown table: mean, sum, sum of squares, Sx,
        // population deviation, count, minimum, first quartile, median, third quartile and
        // maximum.
        MatrixResult result = row("2", "6", "14", "1", "0.8", "3", "1", "1", "2", "3", "3");
        pair.visitor.accept(result);
        assertEquals("2", value(RegressionVariables.meanXVariable()));
        assertEquals("14", value(RegressionVariables.sumx2Variable()));
        assertEquals("3", value(RegressionVariables.maxxVariable()));
        ExprResult shown = (ExprResult) pair.transformer.transform(null, result);
        assertEquals("{{meanX==2},{tivarsumx==6},{tivarsumxsquare==14},{Sx==1},{tivarpopulationstddevx==0.8},"
                + "{nItems==3},{tivarminx==1},{tivarfirstquartile==1},{tivarmedian==2},{tivarthirdquartile==3},"
                + "{tivarmaxx==3}}", ExpressionConverter.toDecimalString(shown.getResult()));
    }

    @Test
    public void twoVariableStatisticsStoreSixteenValues() {
        ExprPair<Visitor, Transformer> pair = resolve("TiTwoVarStats({1,2,3},{2,4,6})");
        // Counting from 1, cell 7 is mean y (4), cell 12 is sum xy (28), and cells 15 and 16 are
        // min y (2) and max y (6). The shown matrix has one row for each of the sixteen values.
        MatrixResult result = row("2", "6", "14", "1", "0.8", "3", "4", "12", "56", "2", "1.6", "28", "1", "3", "2", "6");
        pair.visitor.accept(result);
        assertEquals("4", value(RegressionVariables.meanYVariable()));
        assertEquals("28", value(RegressionVariables.sumxyVariable()));
        assertEquals("2", value(RegressionVariables.minyVariable()));
        assertEquals("6", value(RegressionVariables.maxyVariable()));
        MatrixToken shown = (MatrixToken) ((ExprResult) pair.transformer.transform(null, result)).getResult().get(0);
        assertEquals(16, shown.rowCount());
    }

    @Test
    public void testResultsAndSortsStoreTheirVariables() {
        // A test result arrives as a list of assignments, and the visitor stores each value, such
        // as p→0.05, into the variable it names.
        resolve("ZTest(0,1,{1,2,3})").visitor.accept(new ListResult(VectorTokenFactory.ofMatrix(
                new ExpressionList[][]{{parse("p→0.05"), parse("z→1.96")}}), null));
        assertEquals("0.05", value(VariableFactory.createVariable("p")));
        assertEquals("1.96", value(VariableFactory.createVariable("z")));
        resolve("SortA(L1,L2)").visitor.accept(new MatrixResult(MatrixTokenFactory.fromCells(
                new ExpressionList[][]{{parse("1"), parse("2")}, {parse("3"), parse("4")}}), null));
        // The second row of the sort result ends up in L2.
        assertEquals("{3,4}", RegressionVariables.l2Vector().formatWith(config));
    }

    @Test(expected = ParseException.class)
    public void statisticsNeedAMatrixResult() {
        // A plain SimpleResult is refused with a ParseException, because statistics expect a
        // matrix result.
        resolve("TiOneVarStats({1,2,3})").visitor.accept(new SimpleResult(parse("5")));
    }
}
