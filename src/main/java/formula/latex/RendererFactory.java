/*
 * Returns a fresh renderer per call: the MICROSOFT style gets the subclass, and every other style
 * gets the base LatexRenderer.
 */
package formula.latex;

import app.latex2.MathEngine;

public class RendererFactory {

    public static ExpressionRenderer create (MathEngine style) {
        switch (style) {
            case MICROSOFT:
                return new MicrosoftLatexRenderer ();
        }
        return new LatexRenderer ();
    }


}
