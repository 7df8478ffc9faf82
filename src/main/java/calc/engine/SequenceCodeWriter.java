/*
 * Turns each sequence variable the user has used (seqU, seqV or seqW) into evaluator definitions:
 * a cache list, a cache accessor, the formula as a helper function, and the sequence function
 * itself. writeSequences reads nMin once, checks that it is an integer and hands it to
 * writeSequence for each variable. writeSequence rewrites the formula's references to its own
 * sequence into calls to the accessor, and the result of that rewrite chooses the recursive or the
 * non-recursive form. The evalString calls run in a fixed order: each Clear removes old rules
 * before the new definition, and the final definition names functions defined just before it.
 */
package calc.engine;

import app.config.EvaluationConfig;
import app.convert.ExpressionConverter;
import app.convert.ExpressionUtils;
import app.error2.WrappedException;
import app.eval.MathEvaluator;
import app.expr.ExpressionList;
import app.parser.error.ParseException;
import app.parser.error.ParserErrorCode;
import app.statistics.RegressionVariables;
import calc.token.Token;
import function.FunctionFactory;
import mathexpr.BaseExpression;
import mathexpr.Variable;
import zensarix.TiSeqCaches;

import java.util.List;

import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IInteger;

public class SequenceCodeWriter {


    /**
     * write code to calculate sequence
     */
    public static void writeSequences(MathEvaluator evaluator,
                                      List<BaseExpression> usedSeqVariables,
                                      EvaluationConfig config) {
        // With no sequence in use, nMin is never read, so an undefined nMin raises no error here.
        if (usedSeqVariables.isEmpty()) return;

        // nMin is read once and shared by every sequence; the read throws if nMin is undefined or
        // not an integer.
        int nMin = readNMin(evaluator, config);

        for (BaseExpression seqVariable : usedSeqVariables) {
            String key = seqVariable.getName2();
            // Each known name supplies its own nMin variable, cache display name and suffix; any
            // other name throws INVALID_SEQUENCE_VARIABLE.
            switch (key) {
                case "seqU":
                    writeSequence(evaluator, seqVariable,
                            RegressionVariables.seqUNMinVariable(), TiSeqCaches.getCacheU().getDisplayName(),
                            config, "U", nMin);
                    break;
                case "seqV":
                    writeSequence(evaluator, seqVariable,
                            RegressionVariables.seqVNMinVariable(), TiSeqCaches.getCacheV().getDisplayName(),
                            config, "V", nMin);
                    break;
                case "seqW":
                    writeSequence(evaluator, seqVariable,
                            RegressionVariables.seqWNMinVariable(), TiSeqCaches.getCacheW().getDisplayName(),
                            config, "W", nMin);
                    break;
                default:
                    throw new ParseException(ParserErrorCode.INVALID_SEQUENCE_VARIABLE, seqVariable);
            }
        }
    }


    private static void writeSequence(MathEvaluator evaluator,
                                      BaseExpression seqVariable,
                                      BaseExpression nMinVariable,
                                      String cacheName,
                                      EvaluationConfig config,
                                      String variableSuffix,
                                      int nMinValue) {
        // The parameter name read through the Variable cast further down exists only on a
        // Variable.
        if (!(seqVariable instanceof Variable)) {
            throw new WrappedException(seqVariable.getName2()
                    + " should be an named variable");
        }
        final String seqValue = seqVariable.getName2();
        // The substitution below works on the result of deepCopy, not on the list that getValue
        // returned.
        ExpressionList expr = seqVariable.getValue(config.getPrinter()).deepCopy();
        if (expr.isEmpty()) {
            throw new parsing.ParseException(parsing.ParseException.ErrorKind.SYNTAX,
                    "Sequence " + seqVariable.getSymbol() + "(n) is not defined", 2);
        }

        // Each token named like this sequence becomes a call to cacheName. The boolean result,
        // kept as isRecurrenceFormula, later picks TiSeqFunc (true) or TiNonRecurSeqFunc (false).
        boolean isRecurrenceFormula = ExpressionUtils.applyInPlace(expr,
                (param) -> substituteVariable(seqValue, cacheName, param));

        // A recursive formula needs initial values, so an empty nMin variable for this sequence is
        // an error; a non-recursive formula may leave it empty.
        if (isRecurrenceFormula && nMinVariable.getValue(config.getPrinter()).isEmpty()) {
            Token nMin = RegressionVariables.nMinVariable();
            throw new parsing.ParseException(parsing.ParseException.ErrorKind.SYNTAX,
                    seqVariable.getSymbol() + "(" + nMin.getSymbol() + ") is not defined", 2);
        }

        // The suffix keeps the names of U, V and W apart, e.g. tiCacheSeqU and tiSeqFU against
        // tiCacheSeqV and tiSeqFV.
        final String cacheVar = "tiCacheSeq" + variableSuffix;
        String seqF = "tiSeqF" + variableSuffix;
        final String seqVar = seqVariable.getName2();
        String sInitialValues;
        // Empty initial values are passed to the sequence function as the empty list {}.
        if (nMinVariable.getValue(config.getPrinter()).isEmpty()) {
            sInitialValues = "{}";
        } else {
            sInitialValues = ExpressionConverter.toStringWithContext(
                    nMinVariable.getValue(config.getPrinter()), config);
        }
        final String argument = ((Variable) seqVariable).getParamName();
        //cache for list
        evaluator.evalString(cacheVar + "={}");
        // delete old variable and then define it
        evaluator.evalString("Clear[" + cacheName + "]");
        // Defines cacheName[n_] to call TiSeqGetCache with this sequence's cache list, the
        // argument and nMin. The rewritten formula's self-references call this accessor.
        evaluator.evalString(cacheName + "[" + argument + "_] := TiSeqGetCache[" + cacheVar + ", " + argument + ", " + nMinValue + "]");
        //define expression
        evaluator.evalString("Clear[" + seqF + "]");
        // The rewritten formula becomes the body of the helper, so the sequence function can get
        // one term by calling the helper with an argument.
        evaluator.evalString(seqF + "[" + argument + "_]:=" + ExpressionConverter.toStringWithContext(expr, config));
        //clear sequence variable
        evaluator.evalString("Clear[" + seqVar + "]");

        // Only the recursive form receives the cache list, the same list the accessor defined
        // above reads.
        if (isRecurrenceFormula) { //has formula for recurrence relation
            evaluator.evalString(seqVar + "[" + argument + "_]:=" +
                    "TiSeqFunc[" + seqF + "," + argument + "," + sInitialValues + "," + cacheVar + "," + nMinValue + "]");
        } else {
            evaluator.evalString(seqVar + "[" + argument + "_]:=" +
                    "TiNonRecurSeqFunc[" + seqF + "," + argument + "," + sInitialValues + "," + nMinValue + "]");
        }
    }

    /**
     * Callback for applyInPlace: returns a new function token for a BaseExpression whose name
     * matches, and null for every other token.
     */
    private static Token substituteVariable(String name, String replacement, Token param) {
        if (param instanceof BaseExpression) {
            BaseExpression variable = (BaseExpression) param;
            if (variable.getName2().equals(name)) {
                return FunctionFactory.newFunction(replacement);
            }
        }
        return null;
    }

    /**
     * read nMin from calc
     */
    private static int readNMin(MathEvaluator evaluator, EvaluationConfig config) {
        // Direct evaluation is turned off only on config2; the caller's config is still used to
        // read the value.
        EvaluationConfig config2 = config.clone();
        config2.setEvaluateDirect(false);
        final BaseExpression nMinVar = RegressionVariables.nMinVariable();
        if (nMinVar.getValue(config.getPrinter()).isEmpty()) {
            throw new parsing.ParseException(parsing.ParseException.ErrorKind.SYNTAX,
                    nMinVar.getSymbol() + " is not defined", 8);
        }
        // The nMin value is rendered to text and parsed back so that its type can be checked, e.g.
        // 1 parses to an IInteger while 1.5 or a symbol is rejected below.
        String sNMIN = ExpressionConverter.toStringWithContext(nMinVar.getValue(config.getPrinter()), config2);

        IExpr minExpr = evaluator.parseExpr(sNMIN);
        if (!(minExpr instanceof IInteger)) {
            throw new parsing.ParseException(parsing.ParseException.ErrorKind.DATA_TYPE, "nMin is not an integer", 0);
        }
        return ((IInteger) minExpr).intValue();
    }
}
