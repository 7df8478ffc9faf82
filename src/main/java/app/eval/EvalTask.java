/*
 * Packages the arguments of one asynchronous evaluation so it can be run as a Supplier. The fields
 * are captured once in the constructor. get passes them unchanged, in constructor order, to
 * MathEvaluator.evaluateAsync and returns its result.
 */
package app.eval;

import java.util.function.Supplier;

import org.matheclipse.core.interfaces.IExpr;

import app.concurrent.ResultSlot;

public final class EvalTask implements Supplier {
    public final MathEvaluator evaluator;
    public final long id;
    public final ResultSlot firstHandle;
    public final IExpr expression;
    public final ResultSlot secondHandle;
    public final ResultSlot thirdHandle;
    public final ResultSlot fourthHandle;

    public EvalTask(MathEvaluator evaluator, long id, ResultSlot firstHandle, IExpr expression, ResultSlot secondHandle, ResultSlot thirdHandle, ResultSlot fourthHandle) {
        this.evaluator = evaluator;
        this.id = id;
        this.firstHandle = firstHandle;
        this.expression = expression;
        this.secondHandle = secondHandle;
        this.thirdHandle = thirdHandle;
        this.fourthHandle = fourthHandle;
    }

    /**
     * Each call runs the evaluation again; the task caches nothing.
     */
    @Override
    public final Object get() {
        return MathEvaluator.evaluateAsync(this.evaluator, this.id, this.firstHandle, this.expression, this.secondHandle, this.thirdHandle, this.fourthHandle);
    }
}
