/*
 * Converts a real value into degrees, minutes and seconds. evalDms defines the ToDms rule in the
 * evaluator and checks that the expression evaluates to a real number no larger than 1E15 in
 * magnitude. Only then does toDms compute the three parts; any other value is evaluated normally,
 * with answer references replaced.
 */
package app.eval;

import app.config.EvaluationConfig;
import app.error2.ConversionException;
import app.expr.ExpressionList;
import calc.symbolic.TreeNode;
import calc.token.Token;
import converter.ExpressionConverter;
import evaluation.Result;
import evaluation.ScaledResult;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IExpr;

public class DmsConverter {


    private static Result toDms(MathEvaluator evaluator, ExpressionList infix, String expressionText) {

        // The rule truncates to whole degrees, truncates the minutes from the remaining fraction
        // times 60, and leaves the rest in seconds. For example, 12.5 gives d = 12, m = 30, s = 0.
        String method = "ToDms(num_):=Block({d,m,s},d=IntegerPart(num);m=IntegerPart((num-d)*60);s=N((num-d-m/60)*3600);{d,m,s})";
        evaluator.evalString(method);

        String toDms = "ToDms(" + expressionText + ")";
        // Parts 1 to 3 of the returned list hold d, m and s; part 0 is the list head.
        IAST vector = (IAST) evaluator.evalString(toDms);

        double deg = vector.get(1).evalf();
        checkFinite(deg);

        double min = vector.get(2).evalf();
        checkFinite(min);

        double sec = vector.get(3).evalf();
        checkFinite(sec);

        // Degrees and minutes are cast to long, which drops any fraction left by evalf, while
        // seconds keep their double value.
        return new ScaledResult(infix, (long) deg, (long) min, sec);

    }

    private static void checkFinite(double deg) {

        if(Double.isNaN(deg) || Double.isInfinite(deg)) {
            throw new ConversionException("Unable convert to DMS form.");
        }

    }

    public static Result evalDms(MathEvaluator evaluator, ExpressionList infix, TreeNode<? extends Token> expressionNode,
                                  EvaluationConfig preferences) {

        ExpressionList convertedInfix = ExpressionConverter.replaceAnswers(infix, preferences);
        String expressionText = expressionNode.toExpressionString(preferences);

        String method = "ToDms(num_):=Block({d,m,s},d=IntegerPart(num);m=IntegerPart((num-d)*60);s=N((num-d-m/60)*3600);{d,m,s})";
        evaluator.evalString(method);

        IExpr predicatesResult = evaluator.parseExpr(expressionText);
        IExpr evalInThread = evaluator.evalInThread(predicatesResult);
        boolean realsD = evaluator.evalInThread(F.RealValuedNumberQ(F.N(evalInThread))).isTrue();
        // the magnitude is only checked for real values
        realsD = realsD && evaluator.evalInThread(evalInThread.abs().lessEqual(F.num(1E15))).isTrue();

        if(realsD)
            return toDms(evaluator, convertedInfix, expressionText);

        return evaluator.evaluateExpr(convertedInfix, predicatesResult, preferences, true);

    }


}
