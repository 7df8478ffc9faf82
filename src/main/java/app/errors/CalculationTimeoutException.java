/*
 * Signals that a calculation ran out of time, using the calculation-timeout error type; it may
 * keep the expression being evaluated, or wrap a cause and keep no expression.
 */
package app.errors;

import errors.RuntimeErrorType;
import org.matheclipse.core.interfaces.IExpr;

public class CalculationTimeoutException extends MathException2 {
    private final IExpr expr;
    public CalculationTimeoutException() {
        // The cast selects the expression constructor, so this form stores a null expression.
        this((IExpr) null);
    }

    public CalculationTimeoutException(IExpr expr) {
        super(RuntimeErrorType.CALCULATION_TIMEOUT, "Calculation timeout");
        this.expr = expr;
    }

    public CalculationTimeoutException(Throwable cause) {
        super(RuntimeErrorType.CALCULATION_TIMEOUT, cause);
        this.expr = null;
    }
}
