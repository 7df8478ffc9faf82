/*
 * Pushes user preferences into the engine's process-wide static configuration and checks whether
 * an input string parses. applySettings copies AppSettings values into ParserConfig, Config and
 * EngineSettings fields, so it has to run before any parse or evaluation that should see them.
 * checkSyntax reports a parse failure as a returned exception instead of throwing it.
 */
package engine;

import org.matheclipse.core.basic.Config;
import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.parser.client.ParserConfig;

import format.mathematica.CodeBalancer;

import app.config.EngineSettings;
import settings.AppSettings;

public final class EngineConfigurator {

    public static final EngineConfigurator INSTANCE = new EngineConfigurator();

    private EngineConfigurator() {}

    /**
     * These are static fields shared by all code in the process that reads them, until the next
     * call; the two times-operator flags and the integration, limit and output sizes go only to
     * the engine globals.
     */
    public static final void applySettings(AppSettings settings) {
        ParserConfig.PARSER_USE_LOWERCASE_SYMBOLS = settings.useLowercaseSymbols();
        // Several settings are written both to the Evritro globals and to EngineSettings, and each
        // pair must be kept in step.
        EngineSettings.lowercaseSymbols = settings.useLowercaseSymbols();
        ParserConfig.DOMINANT_IMPLICIT_TIMES = settings.useDominantImplicitTimes();
        ParserConfig.EXPLICIT_TIMES_OPERATOR = settings.useExplicitTimesOperator();
        Config.DEFAULT_RECURSION_LIMIT = settings.getRecursionLimit();
        EngineSettings.recursionLimit = settings.getRecursionLimit();
        Config.DEFAULT_ITERATION_LIMIT = settings.getIterationLimit();
        EngineSettings.iterationLimit = settings.getIterationLimit();
        Config.INTEGRATE_BY_PARTS_RECURSION_LIMIT = settings.getIntegrateByPartsRecursionLimit();
        Config.LIMIT_LHOSPITAL_RECURSION_LIMIT = settings.getLimitLhospitalRecursionLimit();
        Config.MAX_AST_SIZE = settings.getMaxAstSize();
        EngineSettings.maxAstSize = settings.getMaxAstSize();
        Config.MAX_OUTPUT_SIZE = settings.getMaxOutputSize();
    }

    // returns null if syntax is ok, otherwise the parse error
    public final Exception checkSyntax(String input) {
        String str;
        // An empty string is rejected before parsing; a null input throws NullPointerException
        // here, outside the try.
        if (input.length() == 0)
            return new Exception("Empty value");
        try {
            // The parser receives the output of CodeBalancer.balanceBrackets, so the check covers
            // that transformed text, not the raw input; any exception from either step is
            // returned.
            str = CodeBalancer.balanceBrackets(input);
            EvalEngine eval = EvalEngine.get();
            eval.parse(str);
            return null;
        } catch (Exception e) {
            return e;
        }
    }
}
