package app.latex;

import app.config.EvaluationConfig;
import app.convert.ConversionVerifier;
import app.convert.ExpressionConverter;
import app.error2.ConversionException;
import app.errors.CalculationTimeoutException;
import app.eval.MathEvaluator;
import app.expr.ExpressionList;
import app.latex2.MathEngine;
import app.latex2.SettingsFactory;
import app.tex.LatexConverter;
import app.tex.TexExporter;
import app.util.Logger;
import formatting.FormatSettings;
import formatting.FormatSettingsFactory;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.matheclipse.core.eval.exception.LimitException;
import org.matheclipse.core.interfaces.IExpr;

/**
 * Creates a debugger to test whether expressions can be safely
 * converted to latex without losing their mathematical meaning.
 *
 */
public class LatexDebugger {

    /**
     * Set while a round-trip check runs, so nested debugConversion calls return early. It is
     * public so other code can read it.
     */
    public final static AtomicBoolean converting = new AtomicBoolean(false);

    public final static FormatSettings nCalcFxType = FormatSettingsFactory.createSettings(MathEngine.NCALCFX);

    /**
     * When true, logMessage and debugConversion return at once without checking anything.
     */
    private final static AtomicBoolean disabled = new AtomicBoolean(false);

    private final static AtomicInteger counter = new AtomicInteger(0);

    private final static Set<String> seenMessages = new HashSet<>();

    /**
     * This is the only format debugConversion tests with, so reassigning it changes every later
     * check.
     */
    public static FormatSettings defaultFormat = FormatSettings.DEFAULT;

    /**
     * Looks the message up among the messages already seen.
     *
     * @param msg the message to look up
     * @param type the engine the message belongs to
     */
    public static void logMessage(String msg, MathEngine type) {

        // Does nothing unless Logger.throwErrors is set.
        if (! app.util.Logger.throwErrors) return;

        if (disabled.get()) return; // can be set to true to return immediately

        seenMessages.contains(msg);

    }

    /**
     * Converts the supplied expression list to latex, parses the latex back and
     * compares the results of the original expression list and the expression
     * list derived from the converted latex.
     *
     * @param expression The expression to test
     * @param formatSettings the formatting settings to use when running the test
     * @param evaluationConfig the evaluation config to use when running the test
     * @param evaluator the evaluator used to parse and compare the results
     */
    private static void verifyLatexRoundTrip(ExpressionList expression,
                                             FormatSettings formatSettings,
                                             EvaluationConfig evaluationConfig, MathEvaluator evaluator) {

        // This runs before the try, so a failure here skips the diagnostic output of the outer
        // catch.
        String latex = LatexConverter.convert(expression, SettingsFactory.createFrom(formatSettings));

        try {

            // A null or blank result counts as a failed conversion and is thrown as
            // ConversionException.
            if (latex == null || latex.trim().isEmpty()) {

                throw new ConversionException("latex == null || latex.trim().isEmpty()");

            }

            String symStr;

            try {

                // If the original list has no string form, the comparison below is skipped and
                // only a debug line is logged.
                symStr = ExpressionConverter.toDefaultString(expression);

            } catch (Exception e) {

                Logger.logDebug("ExpressionToLatexConverterDebugger", e.getMessage());

                symStr = null;

            }

            if (symStr != null) {

                // Parse the latex back with the same settings that produced it.
                ExpressionList expr2 = ExpressionConverter.parseWithParser(latex, formatSettings, evaluationConfig);

                String expr1Str = ExpressionConverter.toDefaultString(expr2);

                // expr1 comes from the original list and expr2Converted from the latex round trip.
                // Both are parsed by the same evaluator before compareResults sees them.
                IExpr expr1 = evaluator.getEvaluator().parse(symStr);
                IExpr expr2Converted = evaluator.getEvaluator().parse(expr1Str);

                try {

                    ConversionVerifier.compareResults(expr1, expr2Converted, evaluator);

                } catch (Exception e) {

                    // push the fault back up the line

                    Logger.logStdout("ExpressionToLatexConverterDebugger", "latex              = " + latex);
                    Logger.logStdout("ExpressionToLatexConverterDebugger", "latex back to ast  = " + symStr);
                    Logger.logStdout("ExpressionToLatexConverterDebugger", "expr2              = " + expr2);
                    Logger.logStdout("ExpressionToLatexConverterDebugger", "evritroString2(expr2)= " + expr1Str);

                    // Rethrown after printing the round-trip strings. The outer catch adds the
                    // original expression and rethrows again.
                    throw e;

                }

            }

        } catch (Exception e) {

            // push the fault back up the line

            Logger.logStdout("ExpressionToLatexConverterDebugger", "expression         = " + ExpressionConverter.toDecimalString(expression));
            Logger.logStdout("ExpressionToLatexConverterDebugger", "expression types   = " + ExpressionConverter.tokensToString(expression));
            Logger.logStdout("ExpressionToLatexConverterDebugger", "converted latex    = " + latex);

            throw e;

        }
    }

    /**
     * Debug method called to verify that an expression list can be converted
     * to latex and then safely back to the original expression list.
     *
     * @param expression The expression list to test
     * @param evaluator the evaluator used to parse and compare the results
     */
    public static void debugConversion(ExpressionList expression, MathEvaluator evaluator) {

        // Same gates as logMessage.
        if (! app.util.Logger.throwErrors) return;

        if (disabled.get()) return; // can be used to temporarily disable latex conversion debugging

        // An outer check still running keeps this set, so the conversion and parsing it performs
        // cannot start another check.
        if (converting.get()) {           // stop recursive LatexDebugger calls

            return;

        }

        // An empty list has nothing to convert.
        if (expression.isEmpty()) return;

        // Returns if any frame belongs to TexExporter or ConversionVerifier, or if LatexDebugger
        // appears in any frame after frame 0, which is this method itself.
        StackTraceElement[] stackTrace = new Throwable().getStackTrace();

        for (int i = 0; i < stackTrace.length; i++) {

            StackTraceElement traceElement = stackTrace[i];

            String className = traceElement.getClassName();

            if (className.equalsIgnoreCase(TexExporter.class.getName())) return;

            if (className.equalsIgnoreCase(ConversionVerifier.class.getName())) return;

            if (i > 0 && className.equalsIgnoreCase(LatexDebugger.class.getName())) return;

        }

        // Set only after every early return, so none of them leaves it set; the finally block
        // clears it.
        converting.set(true);

        try {

            // There is one entry, so the loop runs once with defaultFormat. Adding entries tests
            // each format in turn.
            FormatSettings[] formatSettingsList = new FormatSettings[1];

            formatSettingsList[0] = defaultFormat;

            for (FormatSettings formatSettings : formatSettingsList) {

                try {

                    // A fresh config is created for every format.
                    EvaluationConfig dummyConfig = EvaluationConfig.create();

                    verifyLatexRoundTrip(expression, formatSettings, dummyConfig, evaluator);

                } catch (LimitException |
                         CalculationTimeoutException e) {

                    // Limit and timeout failures are inconclusive, so they are logged at debug
                    // level and not rethrown.
                    Logger.logDebug("ExpressionToLatexConverterDebugger", e.getMessage());

                } catch (ConversionException e) {

                    // stackTrace[1] is the frame that called debugConversion.
                    Logger.logStdout("ExpressionToLatexConverterDebugger", "calling from = " + stackTrace[1].getClassName());
                    Logger.logStdout("ExpressionToLatexConverterDebugger", "expression = " + expression);

                    // Rethrown unchanged. Any other exception is wrapped below in a
                    // ConversionException with the original as its cause.
                    throw e;

                } catch (Exception e) {

                    Logger.logStdout("ExpressionToLatexConverterDebugger", "calling from = " + stackTrace[1].getClassName());
                    Logger.logStdout("ExpressionToLatexConverterDebugger", "expression = " + expression);

                    e.printStackTrace();

                    throw new app.error2.ConversionException("ExpressionToLatexConverterDebugger " + e.getMessage(), e);

                }

            }

        } finally {

            // Cleared even when a check throws, so later calls are not silenced.
            converting.set(false);

        }

    }

}
