/*
 * Parses LaTeX strings into token lists with ExpressionConverter.parseWithParser, using default
 * format and evaluation settings, and writes them back as plain function-call text to check the
 * result. Cases cover fractions, roots, integrals with either form of differential, one-sided
 * limits, logs with a base, inverse trig from a -1 power, cases and array environments, symbol
 * commands, prime derivatives, and recovery from malformed input.
 */
package app.tex2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.config.EvaluationConfig;
import app.convert.ExpressionConverter;
import app.expr.ExpressionList;
import formatting.FormatSettings;
import org.junit.Test;

public class TexParserAppTest {

    private static ExpressionList tokens(String tex) {
        return ExpressionConverter.parseWithParser(tex, FormatSettings.DEFAULT, EvaluationConfig.create());
    }

    private static String parse(String tex) {
        return ExpressionConverter.toDefaultString(tokens(tex));
    }

    @Test
    public void latexIsParsedToTokens() {
        assertEquals("1/2+Sqrt(x)", parse("\\frac{1}{2}+\\sqrt{x}"));
        // The thin space \, before dx is skipped, and the bounds 0 and 1 come after the body and
        // the variable in DIntegrate.
        assertEquals("DIntegrate(x,x,0,1)", parse("\\int_0^1 x\\,dx"));
        assertEquals("DIntegrate(x,x,0,1)+1", parse("\\int_0^1 x\\,\\mathrm{d}x+1"));
        // A limit toward 0^+ becomes LimFromAbove, with the body, variable and point in that
        // order.
        assertEquals("LimFromAbove(Sin(x)/x,x,0)", parse("\\lim_{x\\to0^+}\\frac{\\sin x}{x}"));
        assertEquals("Log(2,8)", parse("\\log_2 8"));
        // A -1 superscript on sin gives the inverse function, not a power.
        assertEquals("ArcSin(x)", parse("\\sin^{-1}x"));
        // Two function calls written side by side are joined by an implied multiplication.
        assertEquals("Sin(x)*Cos(x)", parse("\\sin(x)\\cos(x)"));
    }

    @Test
    public void tableBodyIsSplitIntoRowsAndCells() {
        // Each cases row gives a value and then its condition, so the arguments alternate value,
        // condition; \le becomes <=.
        assertEquals("CalcPiecewise(x,x>0,-x,x<=0)", parse("\\begin{cases}x & x>0 \\\\ -x & x\\le0\\end{cases}"));
        // The column spec {cc} does not appear in the output; & splits cells and \\ splits rows
        // into nested braces.
        assertEquals("{{1,2},{3,4}}", parse("\\begin{array}{cc}1&2\\\\3&4\\end{array}"));
    }

    @Test
    public void symbolCommandsReadAsTheirCharacters() {
        assertEquals("2*3<=x", parse("2\\times3\\le x"));
        assertEquals("2*3", parse("2\\cdot3"));
        assertEquals("x!=2", parse("x\\neq 2"));
        assertEquals("Pi", parse("\\pi"));
    }

    @Test
    public void primeMarksADerivative() {
        // A prime on a function applied to an argument differentiates f(x) in x, while a prime on
        // a bare y gives D(y,x).
        assertEquals("D[f(x),x]", parse("f'(x)"));
        assertEquals("D(y,x)", parse("y'"));
    }

    @Test
    public void commandAtEndOfInputIsKept() {
        // The last read ends the input right after the space; the command before it still counts.
        assertEquals("Pi", parse("\\pi "));
    }

    @Test
    public void malformedInputIsRecovered() {
        // An unclosed group ends with the input, a stray closing brace is dropped, and a command
        // missing its argument gives nothing.
        assertEquals("1/2", parse("\\frac{1}{2"));
        assertEquals("x", parse("x}"));
        assertTrue(tokens("\\sqrt").isEmpty());
    }
}
