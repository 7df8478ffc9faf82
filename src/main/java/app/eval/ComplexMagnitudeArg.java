/*
 * Converts a two-part complex value into polar form. The node's two children are rendered as real
 * and imaginary text, turned into a magnitude expression and an angle expression, and parsed. Each
 * is then evaluated with complex mode on, and the two results are wrapped together in a
 * RectToPolarResult.
 */
package app.eval;

import app.config.EvaluationConfig;
import app.config.OutputFormat;
import app.expr.ExpressionList;
import calc.symbolic.FuncNames;
import calc.symbolic.TreeNode;
import calc.token.Token;
import evaluation.RectToPolarResult;
import evaluation.Result;

import org.matheclipse.core.interfaces.IExpr;

public class ComplexMagnitudeArg {


    public static Result evalComplexPair(MathEvaluator evaluator, ExpressionList infix, TreeNode<? extends Token> pair,
                                  EvaluationConfig preferences) {


        String expression = pair.toExpressionString(preferences);

        String realP = pair.getChildren().get(0).toExpressionString(preferences);
        String imgP = pair.getChildren().get(1).toExpressionString(preferences);

        // The magnitude is the square root of the sum of squares, so real 3 and imaginary 4 give
        // Sqrt((4)^2+(3)^2) = 5. The parentheses keep signed or compound parts whole when they are
        // squared.
        String absExpr = String.format("Sqrt((%s)^2+(%s)^2)", imgP, realP);
        String argExpr = FuncNames.wrapByAngleUnit("ArcTan", "" + realP + "," + imgP, preferences);

        IExpr absResult = evaluator.parseExpr(absExpr);
        IExpr argResult = evaluator.parseExpr(argExpr);

        EvaluationConfig responseOptions = preferences.clone();
        responseOptions.setComplexMode(true);
        responseOptions.setComplexOutput(OutputFormat.COMPLEX);

        Result absOutput = evaluator.evaluateExpr(null, absResult, responseOptions, false);
        Result argOutput = evaluator.evaluateExpr(null, argResult, responseOptions, false);

        return new RectToPolarResult(infix, absOutput, argOutput);
    }

}
