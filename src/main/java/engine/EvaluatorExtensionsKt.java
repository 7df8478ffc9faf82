/*
 * Static helpers that take a MathEvaluator as their first argument. They build a product from
 * integer pairs, define a variable from an ExpressionList, and evaluate either exported content or
 * a plain string. Exported content is parsed by MathIO.parseInput before evaluation, while strings
 * go straight to the evaluator's parser.
 */
package engine;

import evaluation.Result;

import app.config.EvaluationConfig;
import app.convert.ExpressionConverter;
import app.eval.MathEvaluator;
import app.expr.ExpressionList;
import export.ExportContent;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IBuiltInSymbol;
import org.matheclipse.core.interfaces.IExpr;

public final class EvaluatorExtensionsKt {

    // Turns a list of integer pairs into a product of s[first, second] terms;
    // returns the input unchanged if any pair is not made of integers
    public static final IExpr applyPairwise(MathEvaluator evaluator, IExpr x, IBuiltInSymbol s) {

        // Anything that is not an AST yields F.Undefined rather than the input.
        if (!x.isAST()) {

            return F.Undefined;
        } else {

            int i;
            IAST ast = (IAST) x;
            IAST nastAST = F.ast(F.Times);
            int argSize = ast.argSize();
            boolean valid = true;

            // With no arguments the loop is skipped and an empty Times AST is returned. Example:
            // {{2,3},{4,5}} becomes Times(s(2,3),s(4,5)), while {{2,x}} fails the second check and
            // the input comes back.
            if (1 <= argSize) {
                for (i = 1; ; ++i) {

                    IExpr xi = ast.get(i);

                    if (!(xi.first().isInteger())) {
                        valid = false;
                        break;
                    }

                    if (!(xi.second().isInteger())) {
                        valid = false;
                        break;
                    }

                    IAST nastIAST = F.binaryAST2(s, xi.first(), xi.second());
                    // appendClone returns a new AST, so the result must be reassigned or the term
                    // is lost.
                    nastAST = nastAST.appendClone(nastIAST);
                    if (i == argSize) {
                        break;
                    }
                }
            }

            if (valid) {
                return nastAST;
            }

            return x;
        }
    }

    public static final void defineVariable2(MathEvaluator evaluator, String variableName, ExpressionList value) {

        try {

            // The value is rendered to its default text and parsed again, so the variable holds
            // the parser's reading of that text.
            String plainValue = ExpressionConverter.toDefaultString(value);
            evaluator.getEvaluator().defineVariable(variableName, evaluator.parseExpr(plainValue));

        } catch (Exception ex) {

            // Conversion and parse failures are printed and passed on to the caller.
            ex.printStackTrace();
            throw new RuntimeException("Could not define variable " + variableName, ex);
        }
    }

    public static final Result evaluateWithConfig3(MathEvaluator evaluator, ExportContent input, EvaluationConfig config) {
        // A format other than LaTeX or the two text formats makes parseInput throw CalcException
        // before evaluation starts.
        ExpressionList parse = MathIO.parseInput(input, evaluator.getEvalEngine());
        return evaluator.evaluate(parse, config);
    }

    public static final IExpr evaluateString(MathEvaluator evaluator, String input, EvaluationConfig config) {
        IExpr parseExpr = evaluator.parseExpr(input);
        return evaluator.evalValue(parseExpr, config);
    }
}
