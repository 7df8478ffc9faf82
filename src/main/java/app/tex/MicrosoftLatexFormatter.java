/*
 * A formatter variant that keeps all of the base exporter's behaviour except the strings for gcd,
 * lcm and det, writing gcd as gcf.
 */
package app.tex;

import app.expr.tree.PlainTextBox;
import app.latex2.MathEngine;
import app.latex2.Settings;

public class MicrosoftLatexFormatter extends TexExporter {

    public MicrosoftLatexFormatter(MathEngine engine, Settings settings) {
        super(settings);
        namedFunctions.put("gcd"," gcf ");
        namedFunctions.put("lcm"," lcm ");
        namedFunctions.put("det"," det ");
    }

    @Override
    protected String convertOperator(PlainTextBox box) {
        return super.convertOperator(box);
    }
}
