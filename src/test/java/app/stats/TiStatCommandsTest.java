/*
 * Runs stat, regression, hypothesis test and list commands through the shared MathEvaluator
 * instance, then reads the variables the assigners stored in the config's memory repository.
 * Logging is turned off for the whole class and turned back on at the end. run evaluates the
 * parsed input. store appends a store-operator token and a target, as the store key does. error
 * unwraps WrappedException to return the message of its cause.
 */
package app.stats;

import static org.junit.Assert.assertEquals;

import app.config.EvalFlag;
import app.config.EvaluationConfig;
import app.convert.ExpressionConverter;
import app.error2.WrappedException;
import app.eval.MathEvaluator;
import app.expr.ExpressionList;
import app.parser.tokens.TokenType;
import app.statistics.RegressionVariables;
import app.util.Logger;
import evaluation.Result;
import mathexpr.BaseExpression;
import mathexpr.MemoryRepository;
import mathexpr.VariableFactory;
import operators.TimesOperator;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.matheclipse.core.eval.ExprEvaluator;

/** The stat and regression commands as the calculator evaluates them, results stored by the assigners. */
public class TiStatCommandsTest {
    /**
     * Static so that start() can fetch the engine once and every test can share it.
     */
    private static MathEvaluator engine;
    private final EvaluationConfig config = EvaluationConfig.create()
            .setPrinter(MemoryRepository.createRepository()).withFlag(EvalFlag.ENABLE_STORE_VAR_OPERATOR);

    @BeforeClass
    public static void start() {
        Logger.loggingEnabled = false;
        engine = MathEvaluator.getInstance();
    }

    @AfterClass
    public static void restoreLogging() {
        Logger.loggingEnabled = true;
    }

    private Result run(String input) {
        return engine.evaluate(ExpressionConverter.parseDecimal(input), config);
    }

    private String value(BaseExpression variable) {
        // toDefaultString keeps exact values, so a mean of 10/4 reads "5/2" and not 2.5.
        return ExpressionConverter.toDefaultString(variable.getValue(config.getPrinter()));
    }

    @Test
    public void oneAndTwoVariableStatsStoreTheirValues() {
        // For {1,2,3,4}, the mean is 10/4 = 5/2, the first quartile is the median of {1,2}, which
        // is 3/2, and the maximum is 4.
        run("TiOneVarStats({1,2,3,4})");
        assertEquals("5/2", value(RegressionVariables.meanXVariable()));
        assertEquals("3/2", value(RegressionVariables.firstQuartileVariable()));
        assertEquals("4", value(RegressionVariables.maxxVariable()));
        // The third list weighs the points. n = 1+1+2 = 4, mean y = (2+4+6·2)/4 = 9/2, and sum xy
        // = 1·2 + 2·4 + 3·6·2 = 46.
        run("TiTwoVarStats({1,2,3},{2,4,6},{1,1,2})");
        assertEquals("9/2", value(RegressionVariables.meanYVariable()));
        assertEquals("46", value(RegressionVariables.sumxyVariable()));
        assertEquals("4", value(RegressionVariables.nItemsVariable()));
    }

    @Test
    public void linearAndQuadraticRegressionsFitTheData() {
        // The points lie exactly on y = 2x, so a=2, b=0, r=1 and every residual is zero.
        run("TiLinReg({1,2,3},{2,4,6})");
        assertEquals("2", value(VariableFactory.createA()));
        assertEquals("0", value(VariableFactory.createB()));
        assertEquals("1", value(RegressionVariables.rVariable()));
        assertEquals("{0,0,0}", RegressionVariables.residVector().formatWith(config));
        // frequencies weigh the points: y = 1 + x² fits exactly
        run("TiQuadReg({0,1,2,3},{1,2,5,10},{1,2,1,3})");
        assertEquals("1", value(VariableFactory.createA()));
        assertEquals("0", value(VariableFactory.createB()));
        assertEquals("1", value(VariableFactory.createC()));
        assertEquals("1", value(RegressionVariables.r2MultipleVariable()));
    }

    private double number(BaseExpression variable) {
        return Double.parseDouble(value(variable));
    }

    @Test
    public void transformedAndIteratedRegressionsFitTheirModels() {
        // y = 3·2^x fits all four points exactly, so the weights don't change a=3 and b=2, and r
        // is 1.
        run("TiExpReg({0,1,2,3},{3,6,12,24},{1,2,1,1})");
        assertEquals(3, number(VariableFactory.createA()), 1e-9);
        assertEquals(2, number(VariableFactory.createB()), 1e-9);
        assertEquals(1, number(RegressionVariables.rVariable()), 1e-9);
        // data of 10/(1+4e^(-x)) and 3sin(0.8x+0.5)+2 to a few digits
        run("TiLogisticReg({0,1,2,3,4,5,6},{2,4.046,6.488,8.339,9.318,9.738,9.902})");
        // The logistic model here is c/(1+a·e^(-b x)). The inputs are rounded, so the values only
        // have to match within 1e-3.
        assertEquals(4, number(VariableFactory.createA()), 1e-3);
        assertEquals(1, number(VariableFactory.createB()), 1e-3);
        assertEquals(10, number(VariableFactory.createC()), 1e-3);
        run("TiSinReg({0,1,2,3,4,5,6,7,8},{3.44,4.89,4.59,2.72,0.41,-0.93,-0.5,1.45,3.74})");
        // The sine model is a·sin(b x + c) + d, and the tolerance is wider because the data is
        // given to two decimals.
        assertEquals(3, number(VariableFactory.createA()), 1e-2);
        assertEquals(0.8, number(VariableFactory.createB()), 1e-2);
        assertEquals(0.5, number(VariableFactory.createC()), 1e-2);
        assertEquals(2, number(VariableFactory.createD()), 1e-2);
    }

    @Test
    public void testAndIntervalStoreTheirResults() {
        // The mean of {4,6,7,5} is 5.5. z = (5.5−5)/(2/√4) = 0.5, and Sx = √(5/3) ≈ 1.29099.
        run("ZTest(5,2,{4,6,7,5})");
        assertEquals(0.5, number(VariableFactory.createVariable("z")), 1e-9);
        assertEquals(0.61708, number(VariableFactory.createVariable("p")), 1e-5);
        assertEquals(5.5, number(RegressionVariables.meanXVariable()), 1e-9);
        assertEquals(1.29099, number(RegressionVariables.sxVariable()), 1e-5);
        assertEquals(4, number(RegressionVariables.nItemsVariable()), 0);
        // With df = 4−1 = 3, t ≈ 3.18245 at 95%. The margin is 3.18245·1.29099/2 ≈ 2.05427, which
        // gives 5.5 ± 2.05427.
        run("TInterval({4,6,7,5},0.95)");
        assertEquals(3.44573, number(VariableFactory.createVariable("lower")), 1e-5);
        assertEquals(7.55427, number(VariableFactory.createVariable("upper")), 1e-5);
        assertEquals(3, number(RegressionVariables.df2Variable()), 0);
    }

    private String error(String input) {
        try {
            run(input);
            // The AssertionError is not a WrappedException, so it escapes the catch and the test
            // fails.
            throw new AssertionError(input);
        } catch (WrappedException e) {
            return e.getCause().getMessage();
        }
    }

    @Test
    public void badDataGivesItsError() {
        // The second case's x list contains 0, the third case gives a frequency of 0.5, and the
        // fourth gives a proportion of 1.5.
        assertEquals("Statistic data is empty", error("TiLinReg({},{})"));
        assertEquals("Argument is outside the domain", error("TiLnReg({0,1,2},{1,2,3})"));
        assertEquals("Noninteger freqlist elements are invalid", error("TiLogisticReg({1,2,3},{1,2,3},{1,0.5,1})"));
        assertEquals("Probability is not on the interval from 0 to 1", error("OnePropZTest(1.5,60,100)"));
        assertEquals("Statistic data is empty", error("TInterval({})"));
    }

    /** Stores a list into the target as the store key does. */
    private void store(String list, String target) {
        ExpressionList tokens = ExpressionConverter.parseDecimal(list);
        // The "→" token has the type OPERATOR_STORE, so the tokens read as list → target.
        tokens.add(new TimesOperator("\u2192", TokenType.OPERATOR_STORE, 10));
        tokens.addAll(ExpressionConverter.parseDecimal(target));
        engine.evaluate(tokens, config);
    }

    @Test
    public void fillGivesEveryElementTheValue() {
        store("{1,2,3,4}", "L2");
        run("Fill(9,L2)");
        // Fill keeps the list's length of four and sets every element to 9.
        assertEquals("{9,9,9,9}", RegressionVariables.l2Vector().formatWith(config));
    }

    @Test
    public void sortsReorderTheDependentListsWithTheKey() {
        store("{3,1,2}", "L1");
        store("{30,10,20}", "L2");
        // L2 is reordered by the same permutation that sorts L1: 3,1,2 becomes 1,2,3, so 30,10,20
        // becomes 10,20,30.
        run("SortA(L1,L2)");
        assertEquals("{1,2,3}", RegressionVariables.l1Vector().formatWith(config));
        assertEquals("{10,20,30}", RegressionVariables.l2Vector().formatWith(config));
        // SortD is given only L1, so L1 alone is reversed into descending order.
        run("SortD(L1)");
        assertEquals("{3,2,1}", RegressionVariables.l1Vector().formatWith(config));
    }

    @Test
    public void statScriptUsesTheLinearModelItNames() {
        ExprEvaluator script = engine.getEvaluator();
        // The first two columns hold the points (1,3), (2,5) and (3,7), which lie on y = 1 + 2x.
        // The fit is therefore exact whatever weight the third column gives.
        script.eval("$data={{1,3,1},{2,5,1},{3,7,2}}");
        assertEquals("1", script.eval("CoefficientA").toString());
        assertEquals("2", script.eval("CoefficientB").toString());
        // In this script CoefficientA is the intercept and CoefficientB is the slope, so
        // EstimateY(10) = 1 + 2·10 = 21.
        assertEquals("21", script.eval("EstimateY(10)").toString());
    }
}
