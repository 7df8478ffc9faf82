package app.tex2;

import static org.junit.Assert.assertEquals;

import app.config.EvaluationConfig;
import app.convert.ExpressionConverter;
import formatting.FormatSettings;
import org.junit.Test;

public class TexParserAppTest {

    private static String parse(String tex) {
        return ExpressionConverter.toDefaultString(
                ExpressionConverter.parseWithParser(tex, FormatSettings.DEFAULT, EvaluationConfig.create()));
    }

    @Test
    public void latexIsParsedToTokens() {
        assertEquals("a/b+Sqrt(x)", parse("\\frac{a}{b}+\\sqrt{x}"));
        assertEquals("DIntegrate(x,x,a,b)", parse("\\int_a^b x\\,dx"));
        assertEquals("LimFromAbove(Sin(x)/x,x,a)", parse("\\lim_{x\\to a^+}\\frac{\\sin x}{x}"));
        assertEquals("Log(b,x)", parse("\\log_b x"));
        assertEquals("ArcSin(x)", parse("\\sin^{-1}x"));
    }

    @Test
    public void symbolCommandsReadAsTheirCharacters() {
        assertEquals("a*b<=x", parse("a\\times b\\le x"));
        assertEquals("x!=y", parse("x\\neq y"));
        assertEquals("Pi", parse("\\pi"));
    }

    @Test
    public void commandAtEndOfInputIsKept() {
        // The last read ends the input right after the space; the command before it still counts.
        assertEquals("Pi", parse("\\pi "));
    }
}
