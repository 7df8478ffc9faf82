/*
 * Pairs an expression constant with its latex string, exposing both through getters.
 */
package app.expression;

import mathexpr.Constant;

public class LatexExpression {
    private Constant expression;
    private String latex;

    public String getLatex() {
        return latex;
    }

    public Constant getExpression() {
        return expression;
    }
}
