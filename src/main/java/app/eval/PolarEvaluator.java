/*
 * Converts an expression to polar form. It evaluates the parsed string and takes its real and
 * imaginary parts. It computes the radius as Sqrt[x^2 + y^2] and the angle as a two-argument
 * ArcTan in the configured angle unit, simplifying each when the inputs are simple arithmetic.
 * Both parts are evaluated in complex mode and paired into a RectToPolarResult.
 */
package app.eval;

import evaluation.Result;
import evaluation.RectToPolarResult;
import evaluation.ExprUtil;

import app.util.Logger;

import app.expr.ExpressionList;
import app.config.EvaluationConfig;
import app.config.OutputFormat;
import app.convert.ExpressionConverter;

import calc.symbolic.FuncNames;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IExpr;

class PolarEvaluator {
    public static Result evaluatePolar(MathEvaluator context, ExpressionList origExpr, String parsed,
                                       EvaluationConfig config) {
        final IExpr evalString = context.evalString(parsed);

        // Re and Im are built here as unevaluated calls and are evaluated inside the radius and
        // angle expressions. For 3+4i they give 3 and 4, so the radius is 5.
        final IExpr x = F.Re(evalString);
        final IExpr y = F.Im(evalString);
        if (Logger.loggingEnabled) {
            Logger.logStdout("PolarEvaluator", "x = " + x);
            Logger.logStdout("PolarEvaluator", "y = " + y);
        }
        IExpr radius = context.evalInThread(F.Sqrt(F.Plus(F.Sqr(x), F.Sqr(y))));
        if (ExprUtil.isSimpleArithmetic(radius)) {

            radius = context.simplifyExpr(radius);
        }
        if (Logger.loggingEnabled) {
            Logger.logStdout("PolarEvaluator", "radius = " + radius);
        }
        // The angle is built as text and reparsed so that wrapByAngleUnit can apply the configured
        // unit to ArcTan(x, y).
        IExpr angle = context
            .evalInThread(context.parseExpr(FuncNames.wrapByAngleUnit("ArcTan",
                ExpressionConverter.toOutputString(x) + "," + ExpressionConverter.toOutputString(y), config)));
        if (ExprUtil.isSimpleArithmetic(x) && ExprUtil.isSimpleArithmetic(y)) {

            angle = context.simplifyExpr(angle);
        }
        if (Logger.loggingEnabled) {
            Logger.logStdout("PolarEvaluator", "angle = " + angle);
        }
        // Works on a copy so the caller's config keeps its complex settings.
        final EvaluationConfig evaluationConfig = config.clone();
        evaluationConfig.setComplexMode(true);
        evaluationConfig.setComplexOutput(OutputFormat.COMPLEX);
        final Result resultExpr = context.evaluateExpr(null, radius, evaluationConfig, false);
        final Result angleResultExpr = context.evaluateExpr(null, angle, evaluationConfig, false);
        return new RectToPolarResult(origExpr, resultExpr, angleResultExpr);
    }

}
