package app.eval;

import java.util.function.Supplier;

import org.matheclipse.core.interfaces.IExpr;

import tasks.TaskHandle;

public final class EvalTask implements Supplier {
    public final MathEvaluator evaluator;
    public final long id;
    public final TaskHandle firstHandle;
    public final IExpr expression;
    public final TaskHandle secondHandle;
    public final TaskHandle thirdHandle;
    public final TaskHandle fourthHandle;

    public EvalTask(MathEvaluator evaluator, long id, TaskHandle firstHandle, IExpr expression, TaskHandle secondHandle, TaskHandle thirdHandle, TaskHandle fourthHandle) {
        this.evaluator = evaluator;
        this.id = id;
        this.firstHandle = firstHandle;
        this.expression = expression;
        this.secondHandle = secondHandle;
        this.thirdHandle = thirdHandle;
        this.fourthHandle = fourthHandle;
    }

    @Override
    public final Object get() {
        return MathEvaluator.evaluateAsync(this.evaluator, this.id, this.firstHandle, this.expression, this.secondHandle, this.thirdHandle, this.fourthHandle);
    }
}
