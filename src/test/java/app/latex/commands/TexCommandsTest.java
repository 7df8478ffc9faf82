package app.latex.commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.convert.ExpressionConverter;
import app.expr.ExpressionList;
import app.expr.nodes.TeXParser;
import app.function.BuiltinFunctions;
import app.latex2.MathEngine;
import app.latex2.Settings;
import app.tex.LatexConverter;
import app.tex2.MarkableStringReader;
import errors.EvalError;
import formatting.FormatSettingsFactory;
import org.junit.Test;

/**
 * The TeX input commands, as TexParserApp runs them: a fresh parser of the dialect reads the whole
 * input. The result is written back with the LaTeX exporter.
 */
public class TexCommandsTest {

    private static TeXParser parser(String tex, MathEngine engine) {
        return new TeXParser(engine.create(), new MarkableStringReader(tex),
                FormatSettingsFactory.createSettings(engine));
    }

    private static String roundTrip(String tex) {
        return LatexConverter.convert(parser(tex, MathEngine.STANDARD).parseAll(), Settings.DEFAULT);
    }

    private static String types(String tex) {
        return ExpressionConverter.tokensToString(parser(tex, MathEngine.STANDARD).parseAll()).trim();
    }

    @Test
    public void commandsBuildTheirStructures() {
        assertEquals("\\frac{ 1 }{ 2 }", roundTrip("\\frac{1}{2}"));
        assertEquals("\\sqrt[ 3 ]{ 8 }", roundTrip("\\sqrt[3]{8}"));
        assertEquals(" \\left| x \\right| ", roundTrip("\\left|x\\right|"));
        assertEquals("\\text{abc}", roundTrip("\\text{abc}"));
        assertEquals("0.\\overline{3}", roundTrip("0.\\overline{3}"));
        assertEquals(" e ", roundTrip("\\mathrm{e}"));
        assertEquals("1", roundTrip("\\hline 1"));
    }

    @Test
    public void mathbbReadsItsArgumentInsideAGroup() {
        assertEquals("\\mathbb{R} ", roundTrip("\\mathbb{R}"));
        assertEquals("\\frac{ \\mathbb{R}  }{ 2 }", roundTrip("\\frac{\\mathbb{R}}{2}"));
    }

    @Test
    public void casesEnvironmentEndsAtEnd() {
        assertEquals("\\begin{cases} 1 & x > 0  \\\\  0 & x \\leq 0 \\end{cases}",
                roundTrip("\\begin{cases}1&x>0\\\\0&x\\le0\\end{cases}"));
    }

    @Test
    public void tabularColumnSpecIsReadInsideAGroup() {
        assertEquals("B_FRACTION_OPEN B_TERM_OPEN FUN_MATRIX B_INT_OPEN B_TERM_OPEN B_TERM_OPEN DIGIT_1 B_TERM_CLOSE"
                + " TERM_SEPARATOR B_TERM_OPEN DIGIT_2 B_TERM_CLOSE B_TERM_CLOSE B_INT_CLOSE B_TERM_CLOSE OPERATOR_FRACTION"
                + " B_TERM_OPEN DIGIT_2 B_TERM_CLOSE B_FRACTION_CLOSE", types("\\frac{\\begin{array}{cc}1&2\\end{array}}{2}"));
    }

    @Test
    public void largeOperatorsAndDerivativesBecomeOperatorTokens() {
        assertEquals("OPERATOR EXPR_VARIABLE", types("\\sum_{k=1}^{n}k"));
        assertEquals("OPERATOR EXPR_VARIABLE", types("\\sum^{n}_{k=1}k"));
        assertEquals("OPERATOR EXPR_VARIABLE OPERATOR_POWER B_PARENTHESES_OPEN DIGIT_2 B_PARENTHESES_CLOSE",
                types("\\frac{d}{dx}x^2"));
    }

    @Test
    public void dialectParsersAreFreshAndNcalcfxKnowsItsMacros() {
        assertNotSame(MathEngine.STANDARD.create(), MathEngine.STANDARD.create());
        assertTrue(MathEngine.NCALCFX.create() instanceof BuiltinFunctions);
        ExpressionList number = parser("1\\decimalsep5", MathEngine.NCALCFX).parseAll();
        assertEquals("1.5", LatexConverter.convert(number, Settings.DEFAULT));
    }

    @Test
    public void malformedInputIsRefused() throws Exception {
        assertError("\\left|x", "Missing \\right|");
        assertError("\\begin{cases}1&2&3\\end{cases}", "Expected 2 columns");
        assertError("\\left?x\\right)", "Invalid symbol after \\left");
    }

    private static void assertError(String tex, String message) throws Exception {
        TeXParser p = parser(tex, MathEngine.STANDARD);
        try {
            p.nextExpanded().evaluateTop(p);
            fail("no error for " + tex);
        } catch (EvalError e) {
            assertTrue(e.getMessage(), e.getMessage().contains(message));
        }
    }
}
