package converter;

import org.matheclipse.core.interfaces.IExpr;

import engine.MathIO;
import export.ExportContent;
import format.mathematica.TeXExporter;
import result.ResultItem;

/**
 * Turns an evaluated expression into a result-list entry that shows it as LaTeX.
 */
public class ResultFactory {

    private ResultFactory() {
    }

    /** Null when there is no expression to show. */
    public static ResultItem create(IExpr expr, String title) {
        if (expr == null) {
            return null;
        }
        return new ResultItem(title, MathIO.formatOutput(expr), ExportContent.ExportFormat.LATEX,
                TeXExporter.toTeX(expr, false));
    }
}
