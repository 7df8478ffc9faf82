/*
 * Runs a fixed script through the given evaluator, rethrowing any failure wrapped in a
 * RuntimeException only when Logger.throwErrors is set, and otherwise discarding it.
 */
package app.scripts;

import app.util.Logger;

import org.matheclipse.core.eval.ExprEvaluator;

public class WarmupScript {
    public static void runWarmup(ExprEvaluator mEvaluator) {

        try {
            String script = """
                    
                    \s
                    \s
                    """;

            mEvaluator.eval(script);
        } catch (Exception e) {
            if (Logger.throwErrors) {
                throw new RuntimeException(e);
            }
        }
    }
}
