/*
 * Turns a parsed expression list into one LaTeX string. It picks a formatter subclass from the
 * settings' engine and copies the number-format options from the settings into a fresh evaluation
 * context. It then lays the expressions out as boxes in that context and hands the whole row,
 * wrapped in one horizontal box, to the formatter. When the logger's error-throwing flag is set,
 * the result is also logged together with its engine.
 */
package app.tex;

import app.expr.ExpressionList;
import app.expr.tree.Box;
import app.expr.tree.HorizontalBox;
import app.latex.LatexDebugger;
import app.latex2.MathEngine;
import app.latex2.Settings;
import app.util.Logger;
import math.layout.BoxListBuilder;
import math.layout.VariableDisplayOption;
import rendering.EvalContext;
import rendering.NumberFormatSettings;

import java.util.ArrayList;
import java.util.EnumSet;

//convert a parsed expression to latex readable format
public class LatexConverter {

    public static String convert(ExpressionList expressions, Settings settings) {
        TexExporter formatter;

        switch (settings.getEngine()) {
            case STANDARD:
                formatter = new TexExporter(settings);break;
            case MICROSOFT:
                formatter = new MicrosoftLatexFormatter(MathEngine.MICROSOFT,settings);break;
            case NCALCFX:
                formatter = new NCalcFxLatexFormatter(settings);break;
            // Any engine value without a case here fails at once, so a new engine needs its own
            // branch.
            default: throw new UnsupportedOperationException("latex variant = "+settings.getEngine());
        }

        //copy the number format of the settings into the context
        EvalContext context= new EvalContext(null);
        // The number format must be copied before the boxes are built, because the boxes are built
        // from this context.
        NumberFormatSettings numberSettings = settings.getWriter();
        context.getNumberFormat().setDecimalSeparator(numberSettings.getDecimalSeparator());
        context.getNumberFormat().setExponentSymbol(numberSettings.getExponentSymbol());
        context.getNumberFormat().setIntegerGroupSeparator(numberSettings.getIntegerGroupSeparator());
        context.getNumberFormat().setFractionGroupSeparator(numberSettings.getFractionGroupSeparator());
        context.getNumberFormat().setCompact(numberSettings.isCompact());
        // The empty option set requests no variable display options for this conversion.
        ArrayList<Box> list = BoxListBuilder.buildBoxes(context, expressions, EnumSet.noneOf(VariableDisplayOption.class));
        String latex = formatter.convert(new HorizontalBox(context, list));

        if (Logger.throwErrors) {
            LatexDebugger.logMessage(latex, settings.getEngine());
        }
        return latex;
    }

}
