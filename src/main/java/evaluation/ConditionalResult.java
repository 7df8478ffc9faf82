/*
 * Result wrapper that keeps a primary expression list beside a secondary one, handing the
 * superclass the primary when present and otherwise the secondary.
 */
package evaluation;

import app.expr.ExpressionList;

public class ConditionalResult extends SimpleResult {
    private final ExpressionList primary;
    public ConditionalResult(ExpressionList primary, ExpressionList secondary) {
        super(primary != null? primary : secondary, secondary);
        this.primary = primary;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        if (!super.equals(o))
            return false;
        ConditionalResult that = (ConditionalResult) o;
        // Two non-null primaries compare by content; otherwise the results match only when both
        // primaries are null.
        if(this.primary != null && that.primary != null) {
            return primary.compareTo(that.primary) == 0;
        }
        return this.primary == that.primary;
    }
}
