/*
 * Checks that token lists written to JSON with TokenWriter and read back with TokenParser keep
 * each token's class and type, and that deepCopy keeps a PrefixOperator's class and power. Each
 * case compares strings built by classes, so a failure shows which token changed.
 */
package tokens.json;

import static org.junit.Assert.assertEquals;

import app.config.EvaluationConfig;
import app.convert.ExpressionConverter;
import app.expr.ExpressionList;
import app.expr.nodes.TeXParser;
import app.tex2.MarkableStringReader;
import formatting.FormatSettings;
import calc.token.Token;
import mathexpr.VariableFactory;
import operators.PrefixOperator;
import org.junit.Test;

public class TokenParserTest {

    /**
     * Builds one space-separated entry per token, made of the simple class name, a colon and
     * getType, so comparing two such strings checks classes and types position by position.
     */
    private static String classes(ExpressionList tokens) {
        StringBuilder sb = new StringBuilder();
        for (Token t : tokens) {
            sb.append(t.getClass().getSimpleName()).append(':').append(t.getType()).append(' ');
        }
        return sb.toString();
    }

    @Test
    public void tokenListSurvivesJsonRoundTrip() {
        ExpressionList tokens = ExpressionConverter.parseDecimal("-2^2+sin(3!)-x>=1");
        String before = classes(tokens);
        ExpressionList restored = TokenParser.readTokenList(TokenWriter.toJson(tokens));
        assertEquals(before, classes(restored));
        // Matching classes and types could still hide changed contents, so the default string form
        // of both lists is compared as well.
        assertEquals(ExpressionConverter.toDefaultString(tokens), ExpressionConverter.toDefaultString(restored));
    }

    @Test
    public void latexPrefixOperatorIsDeepCopied() {
        PrefixOperator sin = new PrefixOperator("Sin", 154);
        // The power is what the copy must carry over; the expected text prints it after the
        // argument, as Sin(x)^2.
        sin.setPower(ExpressionConverter.parseDecimal("2"));
        ExpressionList copy = ExpressionList.of(sin, VariableFactory.createX()).deepCopy();
        assertEquals(PrefixOperator.class, copy.first().getClass());
        EvaluationConfig config = EvaluationConfig.create();
        assertEquals("Sin(x)^2", converter.ExpressionConverter.buildTree(copy, config).toExpressionString(config));
    }

    @Test
    public void latexOperatorTokensAreRestoredByTheirClass() {
        // Each TeX string is parsed with the default format settings, and the string itself is the
        // assertion message, so a failure names the input.
        for (String tex : new String[]{"\\lim_{x\\to0}x", "\\log_2 8", "\\frac{d}{dx}x^2", "\\sum_{k=1}^{n}k"}) {
            TeXParser parser = new TeXParser(FormatSettings.DEFAULT.getStyle().create(), new MarkableStringReader(tex), FormatSettings.DEFAULT);
            ExpressionList raw = parser.parseAll();
            assertEquals(tex, classes(raw), classes(TokenParser.readTokenList(TokenWriter.toJson(raw))));
        }
    }
}
