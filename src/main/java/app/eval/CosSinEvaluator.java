package app.eval;

import evaluation.Result;

import evaluation.PolarToRectResult;

import app.expr.ExpressionList;
import app.config.EvaluationConfig;

import calc.symbolic.FuncNames;
import calc.symbolic.TreeNode;
import calc.token.Token;

/**
 * Converts polar input (r, angle) to rectangular form. It evaluates r*Cos and r*Sin separately.
 */
class CosSinEvaluator {
    /**
     * @param origExpr context expression with unprocessed input
     * @param parsed context expression with parsed and processed input
     * @return the result
     */
    public static Result evaluateCosSin(MathEvaluator context, ExpressionList origExpr,
                                        TreeNode<? extends Token> parsed, EvaluationConfig config) {
        parsed.toExpressionString(config);
        String r = parsed.getChildren().get(0).toExpressionString(config);
        String  arg = parsed.getChildren().get(1).toExpressionString(config);
        // r is wrapped in parentheses so that a sum such as 1+2 is multiplied as a whole.
        String cosString = "("+r+")*" + FuncNames.wrapByAngleUnit("Cos", arg, config);
        String sinString = "(" + r + ")*" + FuncNames.wrapByAngleUnit("Sin", arg, config);
        // A copy is changed, so the caller's config keeps its complex setting.
        config = config.clone();
        config.setComplexMode(true);
        final Result cosValue = context.evaluateExpr(null,
            context.parseExpr(
                cosString),
                config,
                false);
        final Result sinValue = context.evaluateExpr(
            null,
            context.parseExpr(
                sinString),
                config,
                false);
        return new PolarToRectResult(origExpr, cosValue, sinValue);
    }


}
