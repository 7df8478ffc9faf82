/*
 * Runs the evaluator extensions, text and TeX output, error text lookup and the TeX tokenizer
 * against the shared MathEvaluator instance. Logging is turned off for the whole class and
 * restored afterwards, because Logger.loggingEnabled is a static that other tests read.
 */
package engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.config.EvaluationConfig;
import app.convert.ExpressionConverter;
import app.eval.MathEvaluator;
import app.expr.ExpressionList;
import app.latex2.MathEngine;
import app.parser.error.ParseException;
import app.parser.error.ParserErrorCode;
import app.tex2.TexParserApp;
import app.util.Logger;
import calc.engine.ErrorMessages;
import evaluation.ExprResult;
import evaluation.Result;
import export.ExportContent;
import format.mathematica.TeXExporter;
import formatting.FormatSettingsFactory;
import function.NamedFunction;
import mathexpr.Constant;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;
import util.ErrorArgs;

public class EngineFunctionsTest {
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

    @Test
    public void wizardFactorsAndMultipliesBack() {
        IExpr factors = EvaluatorExtensionsKt.evaluateString(evaluator, "FactorInteger(360)", EvaluationConfig.create());
        // Whitespace is stripped so the check does not depend on output spacing; each pair is
        // {prime, exponent}, since 360 = 2^3 * 3^2 * 5.
        assertEquals("{{2,3},{3,2},{5,1}}", factors.toString().replaceAll("\\s", ""));
        // Applying Power to each pair and multiplying back gives 8 * 9 * 5 = 360, and evalf turns
        // it into 360.0.
        assertEquals("360.0", EvaluatorExtensionsKt.applyPairwise(evaluator, factors, F.Power).evalf() + "");
    }

    @Test
    public void pastedTextAndLaTeXAreCalculated() {
        // fromText and fromLatex choose how the same call reads its input; both go through the
        // same config.
        Result text = EvaluatorExtensionsKt.evaluateWithConfig3(evaluator, ExportContent.fromText("1+2"), EvaluationConfig.create());
        assertEquals("3", ExpressionConverter.toDefaultString(((ExprResult) text).getResult()));
        Result latex = EvaluatorExtensionsKt.evaluateWithConfig3(evaluator, ExportContent.fromLatex("\\frac{1}{2}+1"), EvaluationConfig.create());
        // \frac{1}{2}+1 stays exact as 3/2 rather than 1.5.
        assertEquals("3/2", ExpressionConverter.toDefaultString(((ExprResult) latex).getResult()));
    }

    @Test
    public void expressionsAsTextAndTeX() {
        assertEquals("a+b", MathIO.formatOutput(F.Plus(F.a, F.b)));
        assertEquals("{x}^{2}", TeXExporter.toTeX(F.Power(F.x, F.C2), false));
    }

    @Test
    public void errorTextsAreFilledIn() {
        // The code's message template gets the argument 1.2.3 filled in.
        ParseException error = new ParseException(ParserErrorCode.INVALID_NUMBER, ErrorArgs.of("number", "1.2.3"));
        assertEquals("Invalid number: 1.2.3", error.getMessage());
        assertEquals("Data is empty", ErrorMessages.get("errordataempty"));
    }

    @Test
    public void unknownTeXNamesBecomeFunctionsOrConstants() {
        // \Erf and \arcsinh become the functions Erf and ArcSinh with parentheses added around
        // their argument, while the unknown \foo becomes a constant.
        ExpressionList tokens = new TexParserApp().parse("\\Erf x + \\foo + \\arcsinh x",
                FormatSettingsFactory.createSettings(MathEngine.NCALCFX), EvaluationConfig.create());
        assertEquals("[Erf, (, x, ), +, foo, +, ArcSinh, (, x, )]", tokens.toString());
        // Index 0 is Erf and index 5 is foo in the token list printed above.
        assertTrue(tokens.get(0) instanceof NamedFunction);
        assertTrue(tokens.get(5) instanceof Constant);
    }
}
