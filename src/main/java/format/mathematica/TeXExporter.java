/*
 * Renders an IExpr as TeX with TeXFormFactory, optionally wrapped in $$ for display math. Each
 * call builds a fresh exporter. If convert returns false, the output is an error text. If it
 * throws, the output stays empty, so a centered call yields just $$$$.
 */
package format.mathematica;

import java.io.StringWriter;
import java.io.Writer;

import org.matheclipse.core.form.tex.TeXFormFactory;
import org.matheclipse.core.interfaces.IExpr;

public class TeXExporter {

	private TeXExporter() {
		super();
	}
	
	
	public static String toTeX(IExpr expr, boolean centered) {
		StringWriter stw = new StringWriter();
		TeXExporter tf = new TeXExporter();
		tf.writeTeX(expr, stw);
		if (centered) {
			return "$$" + stw + "$$";
		}
		return stw.toString();
	}

	private final TeXFormFactory texForm = new TeXFormFactory(9, 15, " \\cdot ");

	private void writeTeX(IExpr expr, Writer buf) {
		StringBuilder stb = new StringBuilder();

		try {
			if (texForm.convert(stb, expr, 0)) {
				buf.write(stb.toString());
			} else {
				buf.write("Error: TeXForm too large");
			}
		} catch (Throwable e) {
			// conversion failures leave the output empty
		}
	}
	
	
}
