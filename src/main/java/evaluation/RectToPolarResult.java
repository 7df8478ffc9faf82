/*
 * Result of a rectangular-to-polar conversion that holds the input tokens with radius and angle
 * results. evaluate writes the radius, a separator token, then the angle, bracketing either part
 * whose expression would otherwise bind no tighter than the separator. simplifyIfPossible returns
 * null when neither part simplifies, and otherwise a new result that reuses the unchanged part.
 */
package evaluation;

import app.expr.ExpressionList;
import calc.symbolic.TreeNode;
import calc.token.Token;
import operators.ConstantFactory;
import components.ComponentFactory;
import context.ContextSource;
import converter.ExpressionConverter;
import debug.testing.ExpressionDumper;

public class RectToPolarResult extends ExprResult {

    private final ExpressionList input;
    private final Result radius;
    private final Result angle;

    public RectToPolarResult(ExpressionList input, Result radius, Result angle) {
        super();
        this.input = new ExpressionList(input);
        this.radius = radius;
        this.angle = angle;
    }

    @Override
    public ExpressionList getElements() {
        return this.input;
    }

    @Override
    public Result simplifyIfPossible() {
        Result radS = this.radius.simplifyIfPossible();
        Result angS = this.angle.simplifyIfPossible();
        if (radS == null && angS == null) {
            return null;
        }
        radS = radS == null ? this.radius : radS;
        angS = angS == null ? this.angle : angS;
        return new RectToPolarResult(input, radS, angS);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        if (!super.equals(o))
            return false;
        RectToPolarResult that = (RectToPolarResult) o;
        // radius and angle are compared with their own equals, and input by content.
        return this.radius.equals(that.radius)
                && this.angle.equals(that.angle)
                && this.input.compareTo(that.input) == 0;
    }

    @Override
    public ExpressionList getResult() {
        return this.evaluate(null);
    }

    @Override
    public ExpressionList evaluate(final ContextSource context) {

        final ExpressionList result = new ExpressionList();
        final Token sep = ConstantFactory.createSeparator();

        // check if we need parentheses around the radius argument (if its precedence is not above the separator's)
        try {
            // The radius is evaluated once to build a tree for its precedence and again for the
            // output. Parentheses go in when the tree's root precedence is at or below the
            // separator's and the tree is not a variable list, giving ( radius ) separator angle.
            TreeNode<? extends Token> ast = ExpressionConverter.buildTreeNoContext(this.radius.evaluate(context));
            if(ast.getPrecedence() <= sep.getPrecedence() && ! ast.isVariableList()) {
                result.add(ComponentFactory.createOpenParen());
                result.addAll(this.radius.evaluate(context));
                result.add(ComponentFactory.createCloseParen());
            } else {
                result.addAll(this.radius.evaluate(context));
            }
        } catch (Exception e) {
            // Any exception, from tree building or from the evaluation itself, falls back to
            // unbracketed tokens; if evaluate throws again here, the exception propagates.
            result.addAll(this.radius.evaluate(context));
        }
        // The separator goes between the parts whether or not either part was bracketed.
        result.add(sep);
        // check if we need parentheses around the angle argument (if its precedence is not above the separator's)
        try {
            // The angle follows the same bracketing rule and fallback as the radius.
            TreeNode<? extends Token> ast = ExpressionConverter.buildTreeNoContext(this.angle.evaluate(context));
            if(ast.getPrecedence() <= sep.getPrecedence() && ! ast.isVariableList()) {
                result.add(ComponentFactory.createOpenParen());
                result.addAll(this.angle.evaluate(context));
                result.add(ComponentFactory.createCloseParen());
            } else {
                result.addAll(this.angle.evaluate(context));
            }
        } catch (Exception e) {
            result.addAll(this.angle.evaluate(context));
        }
        ExpressionDumper.dump(result);
        return result;
    }

    @Override
    public String toString() {
        return "PolarResult{" +
                "radiusResult=" + radius +
                ", angleResult=" + angle +
                ", input=" + input +
                '}';
    }
}
