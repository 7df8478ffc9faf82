/*
 * Feeds the given evaluator three inputs made only of braces, whitespace and newlines, ignores
 * their results, and rethrows any exception wrapped in a RuntimeException.
 */
package calc.engine;

import org.matheclipse.core.eval.ExprEvaluator;

public class EngineWarmup {

    public static void warmUp(ExprEvaluator evaluator) {
        try {
            evaluator.eval("{\n" +
                    "   \n" +
                    "}\n");
            evaluator.eval("{\n" +
                    "\n" +
                    "}\n");
            evaluator.eval("\n");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
