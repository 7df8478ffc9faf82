/*
 * Runs whole calculations through the shared MathEvaluator singleton. Text is lexed into tokens,
 * optional suffix tokens are appended, and the result is written back as default text. Tests cover
 * the app's added engine functions, result kinds such as remainder and polar forms, output-form
 * suffixes, conversion tokens, stored variables, sequences and timeouts. Several tests change
 * static state (logging, engine time limits, regression variables) and restore it in finally or
 * @AfterClass.
 */
package app.eval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.config.AngleUnit;
import app.config.CalculateType;
import app.config.EngineSettings;
import app.config.EvalFlag;
import app.config.EvaluationConfig;
import app.convert.ExpressionConverter;
import app.error2.CalculationException;
import app.error2.WrappedException;
import app.errors.CalculationTimeoutException;
import app.expr.ArrayExpression;
import app.expr.ExpressionList;
import app.matrix.MatrixToken;
import app.matrix.MatrixTokenFactory;
import app.parser.tokens.TokenType;
import app.statistics.RegressionVariables;
import app.util.Logger;
import calc.token.Token;
import calc.token.TokenFactory;
import context.ContextSource;
import conversion.ExpressionGroups;
import elements.EngineerElement;
import engine.EvaluatorExtensionsKt;
import evaluation.ComplexFormResult;
import evaluation.ExprResult;
import evaluation.PolarToRectResult;
import evaluation.RectToPolarResult;
import evaluation.Result;
import export.ExportContent;
import java.util.Map;
import jsonmodel.AttributeMap;
import math.numeral.Radix;
import mathexpr.MemoryRepository;
import numberformat.FormatMode;
import operators.OperatorToken;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.matheclipse.parser.client.SyntaxError;

public class MathEvaluatorTest {
    private static MathEvaluator evaluator;

    @BeforeClass
    public static void start() {
        Logger.loggingEnabled = false;
        evaluator = MathEvaluator.getInstance();
    }

    @AfterClass
    public static void restoreLogging() {
        Logger.loggingEnabled = true;
    }

    /**
     * Lexes the input as decimal text, appends the suffix tokens after it, and evaluates the list
     * with the given config.
     */
    private static Result calculate(String input, EvaluationConfig config, Token... suffix) {
        ExpressionList tokens = ExpressionConverter.parseDecimal(input);
        for (Token token : suffix) {
            tokens.add(token);
        }
        return evaluator.evaluate(tokens, config);
    }

    /**
     * Casts to ExprResult, so it throws ClassCastException for any result that is not one.
     */
    private static String shown(Result result) {
        return ExpressionConverter.toDefaultString(((ExprResult) result).getResult());
    }

    private static String calculateText(String input, Token... suffix) {
        return shown(calculate(input, EvaluationConfig.create(), suffix));
    }

    /**
     * Builds a token of type NONE from an attribute map; its symbol text, such as " ►Frac",
     * chooses the output form in the tests below.
     */
    private static Token suffix(String symbol) {
        return TokenFactory.create(TokenType.NONE, new AttributeMap(Map.of("symbol", symbol, "type", "NONE", "indexInList", 0)));
    }

    @Test
    public void engineStartsOnceWithTheAppRules() {
        // The flag and the repeated getInstance call confirm that one engine instance exists and
        // was set up before these calls.
        assertTrue(MathEvaluator.initialized.get());
        assertTrue(evaluator == MathEvaluator.getInstance());
        // SinDegree, TvmPmt, nCr and Cbrt are evaluated straight from strings; Cbrt(-8) gives the
        // real root -2.
        assertEquals("1/2", evaluator.evalString("SinDegree(30)").toString());
        assertEquals("-10", evaluator.evalString("TvmPmt(10,0,100,0,1,1,False)").toString());
        assertEquals("10", evaluator.evalString("nCr(5,2)").toString());
        assertEquals("-2", evaluator.evalString("Cbrt(-8)").toString());
        assertEquals("x^2/2", evaluator.evalString("Integrate(x,x)").toString());
    }

    @Test
    public void calculatorAnswers() {
        assertEquals("3", calculateText("1+2"));
        assertEquals("1500", calculateText("1.5E3"));
        assertEquals("-x*y", calculateText("-x*y"));
        // Dividing 17 by 5 with remainder gives quotient 3 and remainder 2, returned as a
        // ComplexFormResult.
        Result division = calculate("17÷R5", EvaluationConfig.create());
        assertTrue(division instanceof ComplexFormResult);
        assertEquals("{{3,R==2}}", shown(division));
    }

    @Test
    public void polarAndRectangularForms() {
        Result polar = calculate("Pol(3,4)", EvaluationConfig.create());
        assertTrue(polar instanceof RectToPolarResult);
        // The assertion message is the shown text, so a failure prints the actual polar form.
        assertTrue(shown(polar), shown(polar).contains("ArcTan(4/3)"));
        Result rect = calculate("Rec(2,π/2)", EvaluationConfig.create());
        assertTrue(rect instanceof PolarToRectResult);
        // Radius 2 at angle π/2 lies on the y axis, so x is 0 and y is 2.
        assertEquals("{{x==0},{y==2}}", shown(rect));
    }

    @Test
    public void suffixesPickTheOutputForm() {
        // 360 = 2^3·3^2·5, and the prime-factor suffix keeps that factored form instead of the
        // number.
        assertEquals("2^3*3^2*5", calculateText("360", suffix(" \u25baPfactor")));
        assertEquals("MixedFraction(2,1,3)", calculateText("7/3", suffix(" \u25baUn/d")));
        assertEquals("Percent(50)", calculateText("1/2", suffix(" \u25ba%")));
        assertEquals("FromDms(30,30,0)", calculateText("30.5", suffix(" \u25baDMS")));
        assertEquals("1/2", calculateText("0.5", suffix(" \u25baFrac")));
        Result decimal = calculate("1/3", EvaluationConfig.create(), suffix(" \u25baDec"));
        // A context asking for fixed notation with three digits; evaluating the ►Dec result
        // against it shows 1/3 as 0.333.
        ContextSource threeDigits = new ContextSource() {
            public FormatMode getUnit() { return FormatMode.FIXED; }
            public int getScale() { return 3; }
            public int getPrecision() { return 3; }
            public int getRadix() { return 10; }
            public void setUnit(FormatMode unit) { }
        };
        assertEquals("0.333", ExpressionConverter.toDecimalString(decimal.evaluate(threeDigits)));
    }

    @Test
    public void conversionTokensSurviveTheCopy() {
        // 37 converted from Celsius to Fahrenheit is 37·9/5+32 = 98.6, shown exactly as 493/5.
        assertEquals("493/5", calculateText("37", new ExpressionGroups("\u00b0F", 250, "C_to_F", "1")));
        // Both token kinds carry a factor of 1000 (written 10^3 for the second), so 5 followed by
        // k gives 5000.
        assertEquals("5000", calculateText("5", new ExpressionGroups("k", 250, null, "1000")));
        assertEquals("5000", calculateText("5", new EngineerElement("k", 250, "10^3")));
    }

    @Test
    public void latexFunctionTakesOnlyItsBracket() {
        // the formula editor's \ln( key and \operatorname call, squared after the bracket
        assertEquals("1", shown(EvaluatorExtensionsKt.evaluateWithConfig3(evaluator, ExportContent.fromLatex("\\ln(e)^{2}"), EvaluationConfig.create())));
        // GCD(12,18) is 6 and squaring after the bracket gives 36; squaring only the 18 inside
        // would give GCD(12,324) = 12.
        assertEquals("36", shown(EvaluatorExtensionsKt.evaluateWithConfig3(evaluator, ExportContent.fromLatex("\\operatorname{GCD}(12,18)^{2}"), EvaluationConfig.create())));
    }

    @Test
    public void integralWithAPoleFallsBackToANumber() {
        EvaluationConfig numeric = EvaluationConfig.create().setCalculateType(CalculateType.NUMERIC);
        // The integral is ln(1) - ln(2) = -0.6931…, kept as a decimal inside Rationalize.
        assertEquals("Rationalize(-0.6931471805599453)", shown(calculate("DIntegrate(1/(x-2),x,0,1)", numeric)));
    }

    @Test
    public void degreeInputInEitherAngleUnit() {
        // With the degree mark, sin 30° gives 1/2 under the default config; with the unit set to
        // DEGREE, a bare 30 gives 1/2 too.
        assertEquals("1/2", calculateText("Sin(30°)"));
        EvaluationConfig degrees = EvaluationConfig.create().setAngleUnit(AngleUnit.DEGREE);
        assertEquals("1/2", shown(calculate("Sin(30)", degrees)));
    }

    @Test
    public void storedValueIsUsedLater() {
        EvaluationConfig store = EvaluationConfig.create();
        store.addFlag(EvalFlag.ENABLE_STORE_VAR_OPERATOR);
        ExpressionList tokens = ExpressionConverter.parseDecimal("5");
        // Builds a store-arrow operator token by hand and appends the target b, giving 5 → b.
        tokens.add(OperatorToken.createOperator(TokenType.OPERATOR_STORE, new AttributeMap(
                Map.of("symbol", "\u2192", "type", "OPERATOR_STORE", "indexInList", 0, "precedence", 10))));
        tokens.addAll(ExpressionConverter.parseDecimal("b"));
        evaluator.evaluate(tokens, store);
        // The stored b is still set in a later evaluation with a fresh config, so b+1 is 6.
        assertEquals("6", calculateText("b+1"));
    }

    @Test
    public void sequenceTermsFollowTheRecurrence() {
        ExpressionList definition = new ExpressionList();
        // Defines U(n) = U(n-1)+1 with start index 1 and first term 1, so U(2) = 2 and U(3) = 3.
        definition.add(RegressionVariables.seqUVariable());
        definition.addAll(ExpressionConverter.parseWithFormatOption("(n-1)+1", Radix.DECIMAL, false));
        RegressionVariables.nMinVariable().setGlobalValue(ExpressionConverter.parseDecimal("1"));
        RegressionVariables.seqUNMinVariable().setGlobalValue(ExpressionConverter.parseDecimal("{1}"));
        RegressionVariables.seqUVariable().setGlobalValue(definition);
        try {
            // The refresh runs before evaluating, so seqU(3) is computed from the values set
            // above.
            DependencyRefresher.refreshDependents(evaluator,
                    ExpressionList.of(RegressionVariables.seqUVariable()), EvaluationConfig.create());
            assertEquals("3", evaluator.evalString("seqU(3)").toString());
            // Typed U(3) goes through the main calculation as a call of the sequence.
            ExpressionList input = new ExpressionList();
            input.add(RegressionVariables.seqUVariable());
            input.addAll(ExpressionConverter.parseWithFormatOption("(3)", Radix.DECIMAL, false));
            assertEquals("3", shown(evaluator.evaluate(input, EvaluationConfig.create())));
        } finally {
            // Clears the sequence values so that later tests do not see this recurrence.
            RegressionVariables.nMinVariable().setGlobalValue(new ExpressionList());
            RegressionVariables.seqUNMinVariable().setGlobalValue(new ExpressionList());
            RegressionVariables.seqUVariable().setGlobalValue(new ExpressionList());
        }
    }

    @Test
    public void matrixThatHoldsItselfIsWalkedOnce() {
        MatrixToken matrix = MatrixTokenFactory.namedMatrix("[H]");
        // The matrix's one cell holds the matrix itself, so the refresh has to stop at a node it
        // has already seen; the test passes if the call returns.
        matrix.setMatrix(new ArrayExpression(new ExpressionList[][]{{ExpressionList.of(matrix)}}, false),
                MemoryRepository.globalScope);
        DependencyRefresher.refreshDependents(evaluator, ExpressionList.of(matrix), EvaluationConfig.create());
    }

    @Test
    public void bigIntegerWithItsNumericForm() {
        EvaluationConfig config = EvaluationConfig.create();
        config.addFlag(EvalFlag.PROVIDE_NUMERIC_REPRESENTATION);
        // 2^100 is shown as its exact integer, and the flag is still set on the config afterwards.
        assertEquals("1267650600228229401496703205376", shown(calculate("2^100", config)));
        assertTrue(config.hasFlag(EvalFlag.PROVIDE_NUMERIC_REPRESENTATION));
    }

    @Test
    public void syntaxErrorAndRuleThrowAreReported() {
        try {
            // An unparseable string throws Symja's SyntaxError straight out of evalString.
            evaluator.evalString("1+*");
            fail();
        } catch (SyntaxError expected) {
        }
        try {
            calculate("AssertNumberArg(a)", EvaluationConfig.create());
            fail();
        } catch (WrappedException e) {
            // A rule's error reaches the caller as WrappedException, with the CalculationException
            // and its message as the cause.
            CalculationException cause = (CalculationException) e.getCause();
            assertEquals("Argument is not a number", cause.getMessage());
        }
    }

    @Test
    public void timeoutStopsOnceWithoutRetry() {
        long timeout = EngineSettings.timeoutMillis;
        long limit = EngineSettings.timeConstraintLimit;
        long noThread = EngineSettings.timeConstraintNoThread;
        // A 1 ms timeout, a 400 ms limit and a 1500 ms wait make the endless While loop time out
        // quickly; the old limits are put back in finally.
        EngineSettings.timeoutMillis = 1;
        EngineSettings.timeConstraintLimit = 400;
        EngineSettings.timeConstraintNoThread = 1500;
        long begin = System.currentTimeMillis();
        try {
            calculate("While(True,1)", EvaluationConfig.create());
            fail();
        } catch (CalculationTimeoutException expected) {
            // back near the limit, not after the post-timeout wait too (400 + 1500 ms)
            assertTrue((System.currentTimeMillis() - begin) / 1900.0 < 0.75);
        } finally {
            EngineSettings.timeoutMillis = timeout;
            EngineSettings.timeConstraintLimit = limit;
            EngineSettings.timeConstraintNoThread = noThread;
        }
        // Ordinary calculations still give the right answers after the timeout.
        assertEquals("3", calculateText("1+2"));
        assertEquals("1500", calculateText("1.5E3"));
    }
}
