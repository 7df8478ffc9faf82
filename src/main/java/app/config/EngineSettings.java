package app.config;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import logging.LogLevel;
import logging.Logging;
import org.apfloat.internal.LongBuilderFactory;
import org.matheclipse.core.basic.Config;
import org.matheclipse.core.basic.OperationSystem;
import org.matheclipse.parser.client.ParserConfig;

/**
 * Global settings for the mathematical engine,
 * applied to Evritro, apfloat and the logger by {@link #applySettings()}.
 */
public class EngineSettings {

    // === Disk and memory settings ===

    public static boolean diskStorageEnabled = false;


    /**
     * Copied into ParserConfig.PARSER_USE_LOWERCASE_SYMBOLS, and into each CallbackConfig when it
     * is constructed.
     */
    public static boolean lowercaseSymbols = true;

    // === Performance and Limit Settings ===

    public static int recursionLimit = 512;
    public static int iterationLimit = 100000;
    public static int toomCookThreshold = 4096;
    public static int maxBitLength = 327680;
    public static int maxAstSize = 1000000;
    public static int maxPolynomialDegree = 100;
    public static int maxLaguerreDegree = 500;
    public static int maxMatrixDimension = 100;


    // === Arbitrary Precision Float Settings ===
    public static long apfloatCacheSize = 2097152;
    public static int maxPrecision = 1000;                 // Max precision in apfloat
    public static int machinePrecision = 17;               // fixed in ParserConfig, so nothing reads this
    public static int defaultDigits = 16;


    public static RoundingMode roundingMode = RoundingMode.HALF_UP;
    // === Threading and Execution Settings ===
    public static boolean singleThread = true;
    public static boolean displayJsFiddle = false;
    // log level
    public static LogLevel errorLevel = LogLevel.ERROR;
    public static long timeConstraintNoThread = 10 * 1000;
    public static long timeConstraintLimit = 10 * 1000;


    /**
     * 60 * 1000 ms is one minute.
     */
    public static long timeoutMillis = 60 * 1000;
    public static boolean verboseOutput = false;
    public static boolean debugOutput = false;
    // the math library has no single-thread lock for its rules data, so nothing reads this
    public static boolean lockRulesSingleThread = true;

    /**
     * A single shared mutable list; every caller sees the same instance.
     */
    public static List<String> outputMessages = new ArrayList<String>();


    private static boolean configured = false;

    private static void applyThreadSettings() {
        if (EngineSettings.singleThread) {
            // Set only when singleThread is true; turning singleThread off later does not clear a
            // value set earlier.
            System.setProperty("apfloat.numberOfProcessors", "1");
        }

        Config.TIMECONSTRAINED_NO_THREAD = EngineSettings.singleThread;
        Config.JAS_NO_THREADS = EngineSettings.singleThread;
    }

    public static  boolean isConfigured() {
        return configured;
    }


    /**
     * Applies these settings to Evritro, apfloat and the logger.
     */
    public static void applySettings() {
        // The static fields reach Evritro, apfloat and ParserConfig only when this runs; changing a
        // field afterwards has no effect until it is called again.
        System.setProperty("apfloat.builderFactory", LongBuilderFactory.class.getName());
        applyThreadSettings();

        OperationSystem.toomCook3Threshold = toomCookThreshold;
        Config.DEFAULT_RECURSION_LIMIT = recursionLimit;
        Config.DEFAULT_ITERATION_LIMIT = iterationLimit;
        Config.MAX_BIT_LENGTH = maxBitLength;
        Config.MAX_AST_SIZE = maxAstSize;
        Config.MAX_POLYNOMIAL_DEGREE = maxPolynomialDegree;
        Config.MAX_PRECISION_APFLOAT = maxPrecision;
        Config.MAX_MATRIX_DIMENSION_SIZE = maxMatrixDimension;
        Config.DISPLAY_JSFIDDLE_BUTTON = displayJsFiddle;
        Config.ROUNDING_MODE = roundingMode;
        // Always set to true; no field here controls it.
        Config.ACCEPT_NUMERIC_INTEGER_IN_INTEGERS_DOMAIN = true;
        ParserConfig.PARSER_USE_LOWERCASE_SYMBOLS = lowercaseSymbols;
        Logging.setLevel(errorLevel);
    }
}
