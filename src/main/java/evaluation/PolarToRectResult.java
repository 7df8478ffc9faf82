/*
 * Result of a polar-to-rectangular conversion that keeps the input tokens and the x and y results,
 * and renders them as a two-row, one-column matrix whose rows hold x and y with their evaluated
 * values.
 */
package evaluation;

import app.convert.ExpressionUtils;
import app.expr.ArrayExpression;
import app.expr.ExpressionList;
import app.matrix.MatrixTokenFactory;
import operators.FunctionToken;
import context.ContextSource;
import debug.testing.ExpressionDumper;
import mathexpr.VariableFactory;
import java.util.Objects;
import app.util2.NullableComparisons;

public class PolarToRectResult extends ExprResult {
    private final ExpressionList input;
    private final Result x;
    private final Result y;

    public PolarToRectResult(ExpressionList input, Result x, Result y) {
        super();
        this.input = new ExpressionList(input);
        this.x = x;
        this.y = y;
    }
    @Override
    public ExpressionList getElements() {
        return this.input;
    }

    @Override
    public Result simplifyIfPossible() {
        // A null from a part means it has no simpler form. If only x simplifies, the new result
        // pairs the simpler x with the original y; if neither does, null tells the caller nothing
        // changed.
        Result xp = this.x.simplifyIfPossible();
        Result yp = this.y.simplifyIfPossible();
        if(xp == null && yp == null) {
            return null;
        }
        xp = xp == null ? x : xp;
        yp = yp == null ? y : yp;
        return new PolarToRectResult(this.input, xp, yp);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        if (!super.equals(o))
            return false;
        PolarToRectResult that = (PolarToRectResult) o;
        // The input lists compare through a null-tolerant comparison, and x and y through their
        // own equals via Objects.equals, so a null part matches only null.
        return NullableComparisons.compareNullable(input, that.input) == 0
                && Objects.equals(x, that.x)
                && Objects.equals(y, that.y);
    }

    @Override
    public ExpressionList getResult() {
        return this.evaluate(null);
    }

    @Override
    public ExpressionList evaluate(final ContextSource context) {
        final ArrayExpression m = new ArrayExpression(2,1);
        // Each row is the variable token, the token from FunctionToken.create, then the part's
        // tokens evaluated under the given context, which is null when reached through getResult.
        m.set(0, 0, ExpressionUtils.concatAll(ExpressionList.fromValue(VariableFactory.createX()),
                ExpressionList.fromValue(FunctionToken.create()),
                this.x.evaluate(context)));
        m.set(1, 0, ExpressionUtils.concatAll(ExpressionList.fromValue(VariableFactory.createY()),
                ExpressionList.fromValue(FunctionToken.create()),
                this.y.evaluate(context)));
        final ExpressionList result = ExpressionList.fromValue(MatrixTokenFactory.wrapMatrix(m));
        ExpressionDumper.dump(result);
        return result;
    }


    @Override
    public String toString() {
        return "PolToRecResult{" +
                "mInput=" + input +
                ", mX=" + x +
                ", mY=" + y +
                '}';
    }

}
