/*
 * Numerically evaluates Symja expressions, turning definite integrals into NIntegrate calls first.
 * calculateNumericIntegrate needs an integral in the input, rewrites each suitable Integrate or
 * DIntegrate node through IntegrateReplacer, and evaluates the result with evaluateNumeric2.
 * IntegrateReplacer skips an integral when a zero of the integrand's denominator lies inside its
 * bounds, and picks a quadrature method from the Abs and Power heads it finds. evaluateNumeric2
 * evaluates with machine precision, retries at higher precision when the answer is zero or
 * non-finite, and rejects infinite results unless a limit is involved. The static predicate fields
 * are shared matchers passed to has.
 */
package app.eval;

import evaluation.Result;
import evaluation.ExprUtil;

import app.util.Logger;

import app.expr.ExpressionList;
import app.config.EvaluationConfig;
import app.config.EngineSettings;
import app.error2.CalcException;
import app.errors.MachineNumberNotFitException;
import app.convert.ExpressionConverter;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;
import java.util.function.Predicate;

import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IASTMutable;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.ISymbol;

public class NumericEvaluator {
    /**
     * Matches a DIntegrate symbol in any case, an Integrate call whose second argument is a list,
     * or the NIntegrate symbol.
     */
    public static final Predicate<IExpr> integrateMatcher = NumericEvaluator::isIntegrateExpr;
    /**
     * Because has is called with heads included, the Integrate head of any Integrate call matches,
     * so any remaining integral counts as undefined.
     */
    public static final Predicate<IExpr> undefinedIntegrateMatcher = NumericEvaluator::isUndefinedIntegrate;
    public static final Predicate<IExpr> limitMatcher = NumericEvaluator::isLimitExpr;
    private static final Predicate<IExpr> absMatcher = NumericEvaluator::isAbs;
    private static final Predicate<IExpr> powerMatcher = NumericEvaluator::isPower;
    /**
     * Heads treated as purely numeric by isUnknownFunction. A head counts as listed when its
     * lowercase name is a substring of a lowercase entry, so "Cos" matches both "cos" and
     * "arccos".
     */
    private static final List<String> numericFunctions = Arrays.asList("Subtract", "Times", "Divide", "Plus", "Power",
            "RealSurd", "Abs",
            "ArcCos",
            "ArcCosh",
            "ArcCot",
            "ArcCoth",
            "ArcSin",
            "ArcSinh",
            "ArcTan",
            "ArcTanh",
            "ArithmeticGeometricMean",
            "Binomial",
            "Cos",
            "Cosh",
            "Cot",
            "Coth",
            "Csc",
            "Csch",
            "Factorial",
            "Gamma",
            "HarmonicNumber",
            "HurwitzZeta",
            "Log",
            "PolyGamma",
            "Power",
            "ProductLog",
            "Sec",
            "Sech",
            "Sin",
            "Sinc",
            "Sinh",
            "Surd",
            "Tan",
            "Tanh",
            "Zeta");
    // @formatter:off
    private static Predicate<IExpr> infinityMatcher = NumericEvaluator::isNonFiniteValue;
    //@formatter:on

    public static Result calculateNumericIntegrate(MathEvaluator context, ExpressionList origExpr, IExpr ast,
            EvaluationConfig config) {
        // Each logging block here writes only when logging is on and verbose output is off.
        if (Logger.loggingEnabled && !EngineSettings.verboseOutput) {
            Logger.logStdout("NumericEvaluator",
                    "calculateNumericIntegrateOrThrow() called with: inputExpression = [" + origExpr + "], inputAst = [" + ast + "], config = [" + config + "]");
        }

        // The heads flag makes has also test call heads, so an NIntegrate call matches through its
        // head.
        if (!ast.has(integrateMatcher, true)) {
            throw new CalcException(ExpressionConverter.toOutputString(ast));
        }
        if (Logger.loggingEnabled && !EngineSettings.verboseOutput) {
            Logger.logStdout("NumericEvaluator", "Before replacing: " + ExpressionConverter.toOutputString(ast));
        }
        // replaceAll applies the replacer to each subexpression and returns F.NIL when no node was
        // rewritten.
        final IExpr replaced = ast.replaceAll(new IntegrateReplacer(context));
        if (Logger.loggingEnabled && !EngineSettings.verboseOutput) {
            Logger.logStdout("NumericEvaluator", "After replacing: " + ExpressionConverter.toOutputString(replaced));
        }
        // Reached, for example, when every integral spans a discontinuity or is already an
        // NIntegrate call, since nothing was rewritten.
        if (!replaced.isPresent()) {
            throw new CalcException(ExpressionConverter.toOutputString(ast));
        } else {

            // This path passes no config, so any high-precision retry uses 30 digits.
            final IExpr evaluated = NumericEvaluator.evaluateNumericSimple(context, replaced);
            final Result result = ExprUtil.createResult(context.adjustForAngleUnit(origExpr, evaluated, config),
                    evaluated,
                    config,
                    context);
            if (result == null) {
                throw new CalcException(ExpressionConverter.toOutputString(evaluated));
            }

            return result;
        }
    }

    /**
     * Evaluates N[ast] at machine precision and keeps that unless the value is zero or contains a
     * non-finite part and every head is known numeric. Only then does it retry as N[ast,
     * precision]. The precision is 30 unless the config asks for more, so a config precision of 50
     * gives 50 and 20 gives 30.
     */
    private static IExpr evalApfloat(EvalEngine evalEngine, IExpr ast, final EvaluationConfig config) {
        if (Logger.loggingEnabled && !EngineSettings.verboseOutput) {
            Logger.logStdout("NumericEvaluator", "evalApfloatCheck expr=" + ast + " evalEngine=" + evalEngine);
        }
        int precision = 30;
        if (config != null && config.getPrecision() > 30) {
            precision = config.getPrecision();
        }
        IExpr result = evalEngine.evaluate(F.N(ast));
        if ((result.isZero() || result.has(infinityMatcher, true)) && allHeadsKnown(ast)) {
            try {
                IExpr apfloatResult = evalEngine.evaluate(F.binary(F.N, ast, F.ZZ(precision)));
                // A retry result is used only when it is a number; otherwise, or if the retry
                // throws, the machine-precision result is returned.
                if (apfloatResult.isNumber()) {
                    if (Logger.loggingEnabled && !EngineSettings.verboseOutput) {
                        Logger.logStdout("NumericEvaluator",
                                "evalApfloatCheck expr=" + ast + " apfloatResult=" + apfloatResult + " class=" + apfloatResult.getClass().getSimpleName());
                    }
                    result = apfloatResult;
                }
            } catch (final Exception e) {
                Logger.logThrowable("NumericEvaluator", e);
            }
        }
        return result;
    }


    /**
     * Delegates with a null config, so the precision fallback of 30 applies.
     */
    @Deprecated
    public static IExpr evaluateNumericSimple(MathEvaluator context, IExpr input) {
        return evaluateNumeric2(context, input, null);
    }


    /**
     * evaluate numeric expression ( do not parse input )
     *
     * @param evaluator Context
     * @param input     non null
     * @return the calculated value
     */
    public static IExpr evaluateNumeric2(MathEvaluator evaluator, IExpr input, final EvaluationConfig config) {
        if (Logger.loggingEnabled && !EngineSettings.verboseOutput) {
            Logger.logStdout("NumericEvaluator", "evaluateNumeric() called with: input = [" + input + "] evaluator=" + evaluator);
        }
        EvalEngine evalEngine = evaluator.getEvaluator().getEvalEngine();
        IExpr result;
        // When an integral is present it is first evaluated symbolically. The numeric pass runs
        // only if that removed every integral; otherwise the symbolic result is returned as is.
        if (input.has(NumericEvaluator.undefinedIntegrateMatcher, true)) {
            result = evalEngine.evaluate(input);
            if (!result.has(NumericEvaluator.undefinedIntegrateMatcher, true)) {
                result = evalApfloat(evalEngine, result, config);
            }
        } else {
            result = evalApfloat(evalEngine, input, config);
        }
        // An infinite result is accepted only when the input contains a limit; otherwise it raises
        // MachineNumberNotFitException for the input.
        if (ExprUtil.isAnyInfinity(result) && !input.has(limitMatcher, true)) {
            throw new MachineNumberNotFitException(input);
        } else {
            if (Logger.loggingEnabled && !EngineSettings.verboseOutput) {
                Logger.logStdout("NumericEvaluator", "evaluateNumeric() result = [" + result + "] evaluator=" + evaluator);
            }
            return result;
        }
    }


    /**
     * True when exists finds no part for which isUnknownFunction holds; this gates the
     * high-precision retry.
     */
    private static boolean allHeadsKnown(final IExpr input) {
        return !input.exists(NumericEvaluator::isUnknownFunction);
    }

    /**
     * Solves Denominator[Together[expr]] == 0 for the variable and reports whether any solution
     * lies between the bounds. For 1/x from -1 to 1 the solution x -> 0 lies in the range, so the
     * result is true.
     */
    private static boolean hasDiscontinuity(MathEvaluator context, IExpr expr, IExpr variable, IExpr lo, IExpr hi) {
        final IAST solveExpr = F.Solve(F.Equal(F.Denominator(F.Together(expr)), F.C0), variable);
        if (Logger.loggingEnabled && !EngineSettings.verboseOutput) {
            Logger.logStdout("NumericEvaluator", "solveExpr = " + solveExpr);
        }
        final ExprEvaluator evaluator = context.getEvaluator();
        IExpr discontinuousPoints = evaluator.eval(solveExpr);
        if (Logger.loggingEnabled && !EngineSettings.verboseOutput) {
            Logger.logStdout("NumericEvaluator", "discontinuousPoints = " + discontinuousPoints);
        }
        boolean hasDiscontinuity = false;
        // If Solve comes back unevaluated, no points are known and the integrand is treated as
        // continuous.
        if (!discontinuousPoints.head().equals(F.Solve)) {
            if (discontinuousPoints.isAST()) {
                for (int i = 1; i < discontinuousPoints.size(); i++) {
                    // Solutions arrive as a list of rule lists such as {{x->0}}, so this takes the
                    // right-hand side of the first rule of the i-th solution.
                    IExpr value = discontinuousPoints.getAt(i).getAt(1).getAt(2);
                    // Both orderings are tested so that reversed bounds (hi below lo) are handled.
                    // A comparison left undecided does not count as a discontinuity.
                    if (evaluator.eval(F.Or(F.And(F.LessEqual(lo, value), F.LessEqual(value, hi)), F.And(F.LessEqual(hi, value),
                            F.LessEqual(value, lo)))).isTrue()) {
                        hasDiscontinuity = true;
                        break;
                    }
                }

            }
        }
        return hasDiscontinuity;
    }

    /**
     * Only text is lowercased, so findStr must already be lowercase; isUnknownFunction passes a
     * lowercased head.
     */
    private static boolean containsIgnoreCase(String findStr, String text) {
        return text.toLowerCase(Locale.US).contains(findStr);
    }

    /**
     * Numbers are never unknown. A symbol head is unknown when its name is in no entry of
     * numericFunctions, and any non-symbol head is unknown.
     */
    private static boolean isUnknownFunction(IExpr obj) {
        if (obj.isNumber()) {
            return false;
        }
        if (obj.head() instanceof ISymbol) {
            final String head = ((ISymbol) obj.head()).getSymbolName().toLowerCase(Locale.US);
            return numericFunctions.stream().noneMatch(heads -> NumericEvaluator.containsIgnoreCase(head, heads));
        }
        return true;
    }

    private static boolean isIntegrateExpr(IExpr input) {
        if (input.isSymbol()) {
            if (((ISymbol) input).getSymbolName().equalsIgnoreCase("DIntegrate")) {
                return true;
            }
        }

        // A definite Integrate[f, {x, a, b}] matches; an indefinite Integrate[f, x] does not.
        if (input.isAST()) {
            if (input.head().equals(F.Integrate)) {
                if (input.argSize() >= 2) {
                    return ((IAST) input).arg2().isList();
                }
            }
        }
        if (input.equals(F.NIntegrate)) {
            return true;
        }
        return false;
    }

    private static boolean isUndefinedIntegrate(IExpr input) {
        if (input.isSymbol()) {
            if (((ISymbol) input).getSymbolName().equalsIgnoreCase("UndefinedIntegrate")) {
                return true;
            }
        }
        return input.equals(F.Integrate);
    }

    private static boolean isLimitExpr(IExpr input) {
        if (input.isSymbol()) {
            final String symbolName = ((ISymbol) input).getSymbolName();
            if (symbolName.equalsIgnoreCase("DLimit")) {
                return true;
            }

            if (symbolName.equalsIgnoreCase("Limit")) {
                return true;
            }
        }
        return input.equals(F.Limit);
    }

    private static boolean isAbs(IExpr input) {
        return input.equals(F.Abs);
    }

    private static boolean isPower(IExpr input) {
        return input.equals(F.Power);
    }

    /**
     * Overflow and Underflow are compared by identity against the built-in symbols.
     */
    private static boolean isNonFiniteValue(IExpr input) {
        return input.isInfinity() || input.isNegativeInfinity() || input == F.Overflow || input == F.Underflow
                || input.isIndeterminate();
    }


    /**
     * Replacement function for replaceAll. It returns F.NIL to leave a node unchanged, and
     * otherwise an NIntegrate call carrying a Method rule.
     */
    private static class IntegrateReplacer implements Function<IExpr, IExpr> {
        private final MathEvaluator evaluator;

        public IntegrateReplacer(MathEvaluator evaluator) {
            this.evaluator = evaluator;
        }

        /**
         * Abs is checked first, so Abs[x]^2 gets LegendreGauss; an integrand with Power but no Abs
         * gets GaussKronrod, and any other integrand gets Romberg.
         */
        private static IAST chooseMethod(MathEvaluator context, IExpr integrand) {
            if (integrand.has(absMatcher, true)) {
                return F.Rule(F.Method, context.getSymbol("LegendreGauss"));
            } else if (integrand.has(powerMatcher, true)) {
                return F.Rule(F.Method, context.getSymbol("GaussKronrod"));
            } else {
                return F.Rule(F.Method, context.getSymbol("Romberg"));
            }
        }

        /**
         * Accepts only DIntegrate[integrand, variable, lo, hi] with exactly four arguments, and
         * rebuilds it as NIntegrate[integrand, {variable, lo, hi}, Method -> m].
         */
        private static IExpr replaceDIntegrate(final MathEvaluator evaluator, IExpr input) {
            if (!(input instanceof IAST)) {
                return F.NIL;
            }
            final IAST inAST = (IAST) input;
            final IExpr head = inAST.head();
            if (!head.isSymbol()) {
                return F.NIL;
            }
            if (!((ISymbol) head).getSymbolName().equalsIgnoreCase("DIntegrate")) {
                return F.NIL;
            }

            final int argSize = inAST.argSize();
            if (argSize != 4) {
                return F.NIL;
            }

            final IExpr integrand = inAST.arg1();
            final IExpr variable = inAST.arg2();
            final IExpr lo = inAST.arg3();
            final IExpr hi = inAST.arg4();
            if (hasDiscontinuity(evaluator, integrand, variable, lo, hi)) {
                return F.NIL;
            }
            final IAST method = chooseMethod(evaluator, integrand);
            final IASTMutable finalAst = F.ternaryAST3(F.NIntegrate, integrand,
                    F.List(variable, lo, hi), method);
            // Unlike the other log blocks, this one ignores verboseOutput.
            if (Logger.loggingEnabled) {
                Logger.logStdout("NumericEvaluator", "method = " + method);
                Logger.logStdout("NumericEvaluator", "finalAst = " + finalAst);
            }
            return finalAst;
        }

        /**
         * Rewrites Integrate[f, range, ...] into NIntegrate[f, range, Method -> m]. Arguments
         * after the range are dropped.
         */
        private static IExpr replaceIntegrate(MathEvaluator evaluator, IExpr input) {
            if (!(input instanceof IAST)) {
                return F.NIL;
            }
            final IAST inAST = (IAST) input;
            if (!inAST.head().equals(F.Integrate)) {
                return F.NIL;
            }

            if (inAST.argSize() < 2) {
                return F.NIL;
            }
            IExpr integrand = inAST.arg1();
            final IExpr range = inAST.arg2();

            // The range must have exactly three arguments (variable, lower, upper); other shapes
            // are left unchanged.
            if (!range.isAST3()) {
                return F.NIL;
            }
            if (hasDiscontinuity(evaluator, integrand, range.getAt(1), range.getAt(2), range.getAt(3))) {
                return F.NIL;
            }
            final IAST method = chooseMethod(evaluator, integrand);
            final IASTMutable finalAst = F.ternaryAST3(F.NIntegrate, integrand, range, method);
            if (Logger.loggingEnabled && !EngineSettings.verboseOutput) {
                Logger.logStdout("NumericEvaluator", "method = " + method);
                Logger.logStdout("NumericEvaluator", "finalAst = " + finalAst);
            }
            return finalAst;
        }

        /**
         * The Integrate form is tried first and DIntegrate second; F.NIL from both leaves the node
         * as it is.
         */
        @Override
        public IExpr apply(IExpr ast) {
            final IExpr integrateReplaced = replaceIntegrate(evaluator, ast);
            if (integrateReplaced.isPresent()) {
                return integrateReplaced;
            }
            return replaceDIntegrate(evaluator, ast);
        }
    }
}
