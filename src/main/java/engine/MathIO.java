/*
 * Moves expressions between exported content, ExpressionList and display strings. parseInput picks
 * a parser by the content's format: LaTeX goes through TexParserApp with default settings, and
 * text goes through ExpressionConverter.parseDecimal. The two string methods render an
 * ExpressionList through ExpressionConverter. formatOutput renders an engine expression and strips
 * its whitespace.
 */
package engine;

import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.core.form.output.OutputFormFactory;
import org.matheclipse.core.interfaces.IExpr;

import app.config.EvaluationConfig;
import app.convert.ExpressionConverter;
import app.error2.CalcException;
import app.expr.ExpressionList;
import app.latex2.MathEngine;
import app.latex2.SettingsFactory;
import app.tex2.TexParserApp;
import export.ExportContent;
import formatting.FormatSettings;
import formatting.FormatSettingsFactory;

/**
 * Helper class for conducting math input/outputs.
 */
public class MathIO {

    /** Removes backslashes, whitespace and line breaks */
    private static String stripWhitespace(String value) {

        // Backslashes are removed first, then whitespace runs, so "x \cdot y" becomes "xcdoty".
        return value.replaceAll("\\\\","")
                .replaceAll("\\s+","")
                .replaceAll("[\r\n]","");
    }

    public static ExpressionList parseInput(ExportContent input, EvalEngine engine) {

        if (input.getFormat() == ExportContent.ExportFormat.LATEX) {

            // A new parser, settings object and default config are built on each LaTeX call, so
            // nothing carries over between calls.
            TexParserApp parser =
                    new TexParserApp();

            // create settings
            FormatSettings settings =
                    FormatSettingsFactory.createSettings(MathEngine.NCALCFX);

            // create default config
            EvaluationConfig config =
                    EvaluationConfig.create();

            return parser.parse(input.getContent(), settings, config);

        } else if (input.getFormat() == ExportContent.ExportFormat.TEXT_PLAIN
                || input.getFormat() == ExportContent.ExportFormat.TEXT_APPLICATION_EVRITRO) {

            // Plain text and Evritro text go through the same decimal parser.
            return ExpressionConverter.parseDecimal(input.getContent());

        } else {

            // Any other format is rejected with CalcException.
            throw new CalcException();
        }

    }

    public static String toStandardString(ExpressionList expression) {

        return ExpressionConverter.toLatexWithFormat(
                expression,
                SettingsFactory.create(MathEngine.STANDARD));
    }

    public static String toFormattedString(ExpressionList expression) {

        return ExpressionConverter.toDefaultString(expression);
    }

    public static String formatOutput(IExpr x) {

        StringBuilder sb = new StringBuilder();
        OutputFormFactory factory =
                OutputFormFactory.get(true, false);

        // When convert returns false, the failure comes back as an ordinary string, not an
        // exception, so callers receive it as output.
        if (factory.convert(sb, x)) {

            return stripWhitespace(sb.toString());
        } else {
            return "Error: OutputForm too large";
        }
    }
}
