package app.config;

import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;

import org.matheclipse.core.interfaces.IExpr;

/**
 * Configuration class for handling callbacks related to expression processing,
 * together with limits taken from {@link EngineSettings}.
 */
public class CallbackConfig {

    /**
     * Handler that receives an Error together with a Evritro expression.
     */
    public BiConsumer<Error, IExpr> errorHandler = null;

    /**
     * Handler that maps an expression to another expression.
     */
    public Function<IExpr, IExpr> expressionHandler = null;

    /**
     * Handler that receives a list of strings.
     */
    public Consumer<List<String>> outputHandler = null;

    /**
     * Configuration flags and limits
     */
    private int recursionLimit = EngineSettings.recursionLimit;
    /**
     * The limits are copied from EngineSettings when the object is created; later changes there do
     * not reach an existing instance.
     */
    private int iterationLimit = EngineSettings.iterationLimit;
    private boolean lowercaseSymbols = EngineSettings.lowercaseSymbols;

    /**
     * Gets the cache size for APFloat calculations
     */
    public long getApfloatCacheSize() {
        // Unlike the copied limits, this getter and getTimeoutMillis read EngineSettings on every
        // call, so they follow later changes.
        return EngineSettings.apfloatCacheSize;
    }

    /**
     * Gets the timeout in milliseconds
     */
    public long getTimeoutMillis() {
        return EngineSettings.timeoutMillis;
    }

    /**
     * @return the iteration limit
     */
    public int getIterationLimit() {
        return iterationLimit;
    }

    /**
     * @return the recursion limit
     */
    public int getRecursionLimit() {
        return recursionLimit;
    }

    public boolean isLowercaseSymbols() {
        return lowercaseSymbols;
    }
}
