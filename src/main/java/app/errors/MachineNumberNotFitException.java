package app.errors;

import app.error2.ErrorWithCause;
import errors.RuntimeErrorType;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Thrown when the evaluation result value is expected to be a machine-sized number but
 * it is not.
 */
public class MachineNumberNotFitException extends ErrorWithCause {
    private final IExpr expr;
    /**
     * Keeps the expression that did not fit. The message is fixed and does not include it.
     */
    public MachineNumberNotFitException(IExpr expr) {
        super(RuntimeErrorType.MACHINE_NUMBER_NOT_FIT, "Result is not a machine-sized number");
        this.expr = expr;
    }
}
