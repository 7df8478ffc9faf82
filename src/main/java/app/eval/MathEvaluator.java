/*
 * Turns calculator token lists into results by driving a matheclipse ExprEvaluator that is shared
 * through one lazily built instance. evaluate and evaluateChecked lead into evaluateWithConfig2.
 * That method normalises a copy of the tokens, picks a calculate type and an output form from
 * trailing marker tokens, then dispatches to a form-specific evaluator or to evaluateString and
 * evaluateExpr. Every engine call goes through evalInThread, which submits an EvalTask to a thread
 * pool and joins the EvalThread it publishes, with a timeout. A monotonically increasing call id,
 * a queue of weak thread references and the global interrupt flag of OperationSystem let a newer
 * call abort or outlive older calculations. Pending rule strings are applied just before each new
 * calculation thread starts.
 */
package app.eval;

import evaluation.ComplexFormResult;
import evaluation.ExprUtil;
import evaluation.Result;
import evaluation.SimpleResult;

import app.util.Logger;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import lombok.SneakyThrows;

import app.collections.RingBuffer;
import app.concurrent.ResultSlot;
import app.convert.ConversionVerifier;
import app.convert.TokenValidator;
import app.executor.TaskExecutor;
import app.expr.ExpressionList;
import app.expr.ExprPair;
import app.config.AngleUnit;
import app.config.CalculateType;
import app.config.CallbackConfig;
import app.config.EngineSettings;
import app.config.EvalFlag;
import app.config.EvaluationConfig;
import app.config.OutputFormat;
import app.convert.ExpressionConverter;
import app.error2.CalcException;
import app.error2.ErrorWithCause;
import app.error2.CalculationException;
import app.error2.StateException;
import app.error2.WrappedException;
import app.errors.CalculationTimeoutException;
import app.errors.MathException2;
import app.funcs.EvalRuleFactory;
import app.linalg.LinearAlgebraFactory;
import app.linalg.LinearOperation;
import app.matrix.MatrixErrorType;
import app.matrix.MatrixOperationException;
import app.parser.error.SyntaxErrorWrapper;
import app.parser.tokens.TokenType;
import app.scripts.StatScriptLoader;
import app.scripts.WarmupScript;
import app.transform.PercentTransformer;
import app.transform.Transformer;
import app.transform.UnwrapTransformer;
import calc.engine.EngineWarmup;
import calc.symbolic.TreeNode;
import calc.token.Formattable;
import calc.token.Token;
import calc.token.TokenFactory.ComplexOutputToken;
import calc.token.TokenFactory.DecimalToken;
import calc.token.TokenFactory.DegreeToken;
import calc.token.TokenFactory.DmsToken;
import calc.token.TokenFactory.FractionToDecimalToken;
import calc.token.TokenFactory.FractionToken;
import calc.token.TokenFactory.PercentToken;
import calc.token.TokenFactory.PolarOutputToken;
import calc.token.TokenFactory.PrimeFactorToken;
import calc.token.TokenFactory.UnitFractionToken;
import debug.testing.ExpressionTestHelper;
import format.mathematica.RuleLibrary;
import errors.RuntimeErrorType;
import function.NamedFunction;
import mathexpr.ConstantFactory;
import tokens.numeric.NumberToken;
import visitor.Visitor;

import org.apfloat.OverflowException;
import org.matheclipse.core.reflection.system.ncalcrules.Calc84Rules09Finance;
import org.matheclipse.core.reflection.system.ncalcrules.NcalcRules01;
import org.matheclipse.core.reflection.system.ncalcrules.NcalcRules02;
import org.matheclipse.core.reflection.system.ncalcrules.NcalcRules03;
import org.matheclipse.core.reflection.system.ncalcrules.NcalcRules04;
import org.matheclipse.core.reflection.system.ncalcrules.NcalcRules05Statistics;
import org.matheclipse.core.reflection.system.ncalcrules.NcalcRulesAssert;
import org.matheclipse.core.reflection.system.ncalcrules.NcalcRulesCommon;
import org.matheclipse.core.reflection.system.ncalcrules.NcalcRulesCw;
import org.matheclipse.core.reflection.system.ncalcrules.NcalcRulesTrig;
import org.matheclipse.core.basic.OperationSystem;
import org.matheclipse.core.eval.EvalEngine;
import org.matheclipse.core.eval.ExprEvaluator;
import org.matheclipse.core.eval.exception.ASTElementLimitExceeded;
import org.matheclipse.core.eval.exception.BigIntegerLimitExceeded;
import org.matheclipse.core.eval.exception.IterationLimitExceeded;
import org.matheclipse.core.eval.exception.MemoryLimitExceeded;
import org.matheclipse.core.eval.exception.ThrowException;
import org.matheclipse.core.eval.exception.TimeoutException;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IBuiltInSymbol;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IInteger;
import org.matheclipse.core.interfaces.ISymbol;
import org.matheclipse.parser.client.SyntaxError;
import org.matheclipse.parser.client.math.MathException;

public final class MathEvaluator {
    /**
     * Set to true by getInstance only after the warm-up thread has finished, and read before the
     * global interrupt flag of OperationSystem is touched, so that flag is left alone during
     * start-up.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    private static final Semaphore instanceLock = new Semaphore(1);
    private static ThreadGroup initThreadGroup = new ThreadGroup("initializeThreadGroup");
    /**
     * Holds the warm-up thread of the current getInstance call, so that call can poll it until it
     * dies.
     */
    private static Thread initThread = null;
    private static final Semaphore operationLock = new Semaphore(1);
    private static MathEvaluator instance = null;

    static {
        EngineSettings.applySettings();
    }

    /**
     * The per-instance tag prefixes every calculation thread name. stopPreviousCalculations later
     * matches that prefix to pick this evaluator's threads out of all JVM stack traces.
     */
    private final String logTag = "MathEvaluator@" + Integer.toHexString(hashCode());
    /**
     * The pool is sized to the processor count. It runs the EvalTask of every evalInThread call
     * and the post-timeout waitAfterTimeout pause, so a pause does not block the caller.
     */
    private final TaskExecutor executor = new TaskExecutor(Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors()));
    private final ThreadGroup calculateThreadGroup = new ThreadGroup("CalculateThread");
    /**
     * Only used to number calculation thread names, for example "…-CalculateThread-0", then "-1",
     * and so on.
     */
    private final AtomicLong threadCounter = new AtomicLong(0);
    private final CallbackConfig config;
    /**
     * Incremented once per evalInThread call. runCalculation compares its own id against the
     * current value, so only the newest call is allowed to start evaluating.
     */
    private final AtomicLong callCounter = new AtomicLong(0);
    /**
     * Filled only when Logger.throwErrors is set. The buffer keeps the recent calls (capacity 50)
     * with their stack traces and timestamps for diagnosis.
     */
    private final RingBuffer<CallRecord> callHistory = new RingBuffer<>(50);
    /**
     * The references are weak, so finished threads that nothing else holds can be collected.
     * stopPreviousCalculations drains this queue and skips entries whose thread is gone.
     */
    private final ConcurrentLinkedQueue<WeakReference<EvalThread>> runningThreads = new ConcurrentLinkedQueue<>();

    // rules evaluated before the next calculation when the flag is set
    public AtomicBoolean hasPendingRules = new AtomicBoolean(false);
    /**
     * applyPendingRules evaluates this list but never empties it, so the same rules run again each
     * time hasPendingRules is set back to true.
     */
    public List<String> pendingRules = new ArrayList<>();
    private final ExprEvaluator evaluator;

    private MathEvaluator() {
        this(new CallbackConfig());
    }

    /**
     * The first call builds the instance on a separate "mathEvaluatorSystemInitializingThread",
     * because warmUp assigns the static field and runs sample evaluations there. The calling
     * thread polls until that thread dies, then marks the system initialized. Later calls just
     * return the existing instance. Both the method monitor and instanceLock serialise callers.
     */
    public static synchronized MathEvaluator getInstance() {
        try {
            instanceLock.acquire();
        } catch (InterruptedException e) {
            Logger.logDebug("MathEvaluator", "getInstance: InterruptedException");
            // The semaphore was never acquired on this path, so the method throws before the
            // finally block that would release it.
            throw new RuntimeException(e);
        }
        try {
            if (instance == null) {
                // A null instance means warmUp never ran. If warmUp fails after assigning the
                // field, the instance is still returned. If its constructor throws, the thread
                // dies and null is returned.
                initThread = new Thread(initThreadGroup, () -> warmUp("MathEvaluator#getInstance"));
                initThread.setName("mathEvaluatorSystemInitializingThread");
                initThread.start();
                // An InterruptedException during the 100 ms sleeps is swallowed and the outer loop
                // resumes polling. Initialization therefore cannot be abandoned halfway by
                // interrupting the caller.
                while (true) {
                    try {
                        while (initThread.isAlive()) {
                            if (!EngineSettings.verboseOutput) {
                                Logger.logStdout("MathEvaluator#getInstance", "wait for mathEvaluatorSystemInitializingThread stop");
                            }
                            Thread.sleep(100);
                        }
                        break;
                    } catch (InterruptedException ignored) {
                    }
                }
                if (!EngineSettings.verboseOutput) {
                    Logger.logStdout("MathEvaluator#getInstance", "mathEvaluatorSystemInitializingThread stopped. System ready.");
                }
                initialized.set(true);
            } else {
                // Reaching getInstance again when EngineSettings reports a configured setup is
                // only logged as a StateException. The shared instance is still returned.
                if (EngineSettings.isConfigured()) {
                    Logger.logErrorException("MathEvaluator#getInstance",
                            new StateException("getInstance called on server mode"));
                }
            }
            return instance;
        } finally {
            instanceLock.release();
        }
    }

    /**
     * Chooses how the result will be presented. As a side effect it strips every trailing
     * Formattable token from the input, so later steps build their tree without those markers. The
     * choice uses the last token as it was before stripping.
     */
    private OutputFormat determineOutputForm(ExpressionList input, EvaluationConfig evalConfig) {
        OutputFormat outputForm = evalConfig.getOutputFormat();

        Token lastToken = input.last();
        if (lastToken instanceof Formattable) {
            input.removeLast();
            while (!input.isEmpty() && input.last() instanceof Formattable) {
                input.removeLast();
            }
        }

        // Numeric mode always yields NORMAL. The trailing markers have already been removed at
        // this point, so they neither affect the tree nor select a form.
        if (evalConfig.isNumericMode()) {
            return OutputFormat.NORMAL;
        }
        if (lastToken instanceof PolarOutputToken) {
            outputForm = OutputFormat.POLAR_COORDINATES;

        } else if (lastToken instanceof ComplexOutputToken) {
            outputForm = OutputFormat.COMPLEX;

        } else if (lastToken instanceof PrimeFactorToken) {
            outputForm = OutputFormat.FACTOR_INTEGER;

        } else if (lastToken instanceof UnitFractionToken) {
            outputForm = OutputFormat.MIXED_FRACTION;

        } else if (lastToken instanceof PercentToken) {
            outputForm = OutputFormat.PERCENT;

        } else if (lastToken instanceof DmsToken) {
            outputForm = OutputFormat.DMS;

        } else if (evalConfig.isComplexMode() && evalConfig.getComplexOutput() == OutputFormat.POLAR_COORDINATES) {
            outputForm = OutputFormat.POLAR_COORDINATES;

        } else {
            // When no explicit marker decided the form, the form is inferred from the root of the
            // parsed tree. A two-child quotient at the root means DIV_MOD, and the Pol and Rec
            // functions select the coordinate conversions.
            TreeNode<? extends Token> root = converter.ExpressionConverter.buildTree(input, evalConfig);
            Token rootToken = root.getElement();
            TokenType rootTokenType = rootToken.getType();
            if (rootTokenType == TokenType.OPERATOR_QUOTIENT && root.getChildren().size() == 2) {
                outputForm = OutputFormat.DIV_MOD;
            } else if (rootToken instanceof NamedFunction && rootTokenType == TokenType.FUN_POL) {
                outputForm = OutputFormat.RECT_TO_POLAR;
            } else if (rootToken instanceof NamedFunction && rootTokenType == TokenType.FUN_REC) {
                outputForm = OutputFormat.POLAR_TO_RECT;
            } else if (evalConfig.isAutoDetectDms() && outputForm != OutputFormat.DMS) {
                // degree input or FromDms yields DMS output unless another function is used
                for (Token token : input) {
                    if (token instanceof DegreeToken ||
                            token instanceof NamedFunction && ((NamedFunction) token).displayName().equals("FromDms")) {
                        // The search stops at the first degree token or FromDms call. DMS is then
                        // chosen only if no other named function appears anywhere. For example,
                        // 30°+15° gives DMS output, while a degree token inside any other named
                        // function keeps the configured form.
                        boolean hasOtherFunction = false;
                        for (Token fnToken : input) {
                            if (fnToken instanceof NamedFunction) {
                                String fnName = ((NamedFunction) fnToken).displayName();
                                if (!fnName.equals("FromDms")) {
                                    hasOtherFunction = true;
                                    break;
                                }
                            }
                        }
                        if (!hasOtherFunction) {
                            outputForm = OutputFormat.DMS;
                        }
                        break;
                    }
                }
            }
        }
        return outputForm;
    }

    private boolean isDebugEnabled() {
        return Logger.loggingEnabled && !EngineSettings.verboseOutput;
    }

    /**
     * Runs on the calculation thread. Failures are never thrown from here: the value, Exception or
     * Error is stored in the matching slot, so evalInThread can rethrow them on the waiting thread
     * after join returns.
     */
    private void runCalculation(long callId, ResultSlot exSlot, IExpr rhs, ResultSlot slot, ResultSlot errorSlot) {
        long currentCallId = callCounter.get();
        // A smaller id means a newer evalInThread call has started since this one was queued. For
        // example, with callId 7 and the counter already at 8, the stale call records a timeout
        // and never touches the shared engine.
        if (callId < currentCallId) {
            exSlot.set(new CalculationTimeoutException());
            if (!EngineSettings.verboseOutput) {
                Logger.logDebug(logTag, "callId < currentCallId. Aborted. callId=" + callId + " currentCallId=" + currentCallId);
            }
            return;
        }
        try {
            ResultHistory.record(rhs);
            // The engine is switched to symbolic mode and given the precision the expression
            // itself requires. This happens before evalTryCatch, because both settings live on the
            // shared EvalEngine and may have been changed by the previous call.
            long maxPrecision = rhs.determinePrecision();

            ExprEvaluator fEvaluator = evaluator;
            EvalEngine evalEngine = fEvaluator.getEvalEngine();
            EvalEngine[] engines = {evalEngine};
            evalEngine.setNumericMode(false);

            evalEngine.setNumericPrecision(maxPrecision);
            IExpr value = ExprEvaluator.evalTryCatch(rhs, engines);
            slot.set(value);

        } catch (Exception ex) {
            exSlot.set(ex);

        } catch (Error error) {
            errorSlot.set(error);
            if (config.errorHandler != null) {
                config.errorHandler.accept(error, rhs);
            }
        }
    }

    /**
     * Older calculations are stopped and the global interrupt flag is cleared before pending rules
     * run and the new thread starts. Otherwise a leftover interrupt or a still-running thread
     * could disturb the rules or the new evaluation. The thread is handed back through threadSlot
     * for the caller to join.
     */
    private Object startCalculation(long runCallId, ResultSlot exSlot, IExpr rhs, ResultSlot slot, ResultSlot errorSlot,
                                    ResultSlot threadSlot) {
        clearState();
        stopPreviousCalculations();
        if (!EngineSettings.isConfigured() && initialized.get()) {
            // Only after initialization, and only when EngineSettings is not in configured mode,
            // does this evaluator own the global interrupt flag.
            OperationSystem.setInterrupt(false);
        }
        applyPendingRules();
        Runnable task = () -> runCalculation(runCallId, exSlot, rhs, slot, errorSlot);

        String threadName = logTag + "-CalculateThread-" + threadCounter.getAndIncrement();
        // The configured Apfloat cache size goes into the stackSize argument of the four-argument
        // Thread constructor.
        EvalThread thread = new EvalThread(calculateThreadGroup, task, threadName, config.getApfloatCacheSize());
        thread.setExpression(rhs);
        if (Logger.throwErrors) {
            // The stack of the thread that started the calculation is captured, so EvalThread.run
            // and stopPreviousCalculations can log where a failing or stuck calculation came from.
            thread.stackTrace = Thread.currentThread().getStackTrace();
        }
        thread.start();
        threadSlot.set(thread);
        if (isDebugEnabled()) {
        }
        runningThreads.add(new WeakReference<>(thread));
        return null;
    }

    /**
     * Runs on the pool after a timeout. It raises the global interrupt flag for
     * timeConstraintNoThread ms, so an engine loop that ignores Thread.interrupt can still notice
     * the flag, and then lowers the flag again.
     */
    private Object waitAfterTimeout() {
        if (Logger.loggingEnabled && !EngineSettings.verboseOutput) {
            Logger.logDebug(logTag, "Calculation timeout, lock other operations for " + EngineSettings.timeConstraintNoThread + " millis");
        }
        if (!EngineSettings.isConfigured() && initialized.get()) {
            OperationSystem.setInterrupt(true);
        }
        try {
            Thread.sleep(EngineSettings.timeConstraintNoThread);
        } catch (Exception ex) {
            Logger.logErrorException(logTag, ex
            );
        }
        if (!EngineSettings.isConfigured() && initialized.get()) {
            OperationSystem.setInterrupt(false);
        }
        if (Logger.loggingEnabled && !EngineSettings.verboseOutput) {
            Logger.logDebug(logTag, "Lock released. Evaluator can perform new operation");
        }
        return null;
    }

    /**
     * Creates the instance and runs a few evaluations to warm up the math system.
     */
    private static void warmUp(String tag) {
        // The static field is assigned before the sample evaluations run. A failure in those
        // evaluations is only logged, and getInstance still gets a usable instance.
        MathEvaluator evaluator = new MathEvaluator();
        instance = evaluator;
        try {
            IBuiltInSymbol PI = F.Pi;
            IBuiltInSymbol E = F.E;
            IInteger ONE = F.ZZ(1);
            // Four sample evaluations exercise the engine once: an exact complex identity, a
            // symbolic integral, a function expansion and a 200-digit numeric product. Later user
            // calls then start from an already used engine.
            evaluator.getEvaluator().eval(F.Plus(ONE, F.Power(E, F.Times(PI, F.I))));
            ISymbol x = F.x;
            evaluator.getEvaluator().eval(F.Integrate(x, x));
            evaluator.getEvaluator().eval(F.FunctionExpand(F.Sqrt(5)));
            evaluator.getEvaluator().eval(F.N(F.Times(PI, E), F.ZZ(200)));
        } catch (Exception e) {
            // Logger.throwCause runs before the error is logged, so the order between throwing and
            // logging is decided by the logger settings.
            Logger.throwCause(e);
            Logger.logErrorException(tag, e);
        }
    }

    private static String formatElement(StackTraceElement element) {
        return element.toString();
    }

    private static EvalThread getThread(WeakReference<EvalThread> threadWeakReference) {
        return threadWeakReference.get();
    }

    private static boolean isActiveThread(EvalThread thread) {
        return thread != null && thread.isAlive();
    }

    private static String getExpressionText(EvalThread thread) {
        return thread.expressionText;
    }

    /**
     * Format for one stack line.
     */
    private static String formatElementText(StackTraceElement element) {
        return element.toString();
    }

    /**
     * Returns null unless the store-variable operator is enabled. Otherwise EvalRuleFactory
     * supplies a visitor and a transformer that evaluateWithConfig2 applies to the finished
     * result.
     */
    private ExprPair<Visitor, Transformer> createStoreVarCache(ExpressionList input,
                                                               EvaluationConfig evalConfig) {
        if (!evalConfig.hasFlag(EvalFlag.ENABLE_STORE_VAR_OPERATOR)) {
            return null;
        }
        return EvalRuleFactory.resolveFunction(input, evalConfig);
    }

    private void logStackTrace(StackTraceElement[] stackTrace) {
        String text = Arrays.stream(stackTrace)
                .map(MathEvaluator::formatElement)
                .collect(Collectors.joining("    \n"));
        Logger.logStdout(logTag, text);
    }

    /**
     * Must run before determineOutputForm, because that method removes the trailing marker token
     * this method reads. Only the listed markers change the calculate type. Any other last token
     * leaves the configured type unchanged.
     */
    private void applyNumericMode(ExpressionList input, EvaluationConfig evalConfig) {
        Token lastToken = input.last();
        if (lastToken instanceof FractionToken) {
            evalConfig.setCalculateType(CalculateType.SYMBOLIC);

        } else if (lastToken instanceof DecimalToken) {
            evalConfig.setCalculateType(CalculateType.NUMERIC);

        } else if (lastToken instanceof UnitFractionToken) {
            evalConfig.setCalculateType(CalculateType.SYMBOLIC);

        } else if (lastToken instanceof PercentToken) {
            evalConfig.setCalculateType(CalculateType.SYMBOLIC);

        } else if (lastToken instanceof FractionToDecimalToken) {

            // A fraction-to-decimal request stays numeric only when every literal is an integer.
            // For example, 3/4 gives NUMERIC, while 0.5/4 contains a decimal separator or a
            // non-integer number and stays SYMBOLIC.
            CalculateType calculateType = CalculateType.NUMERIC;
            for (Token token : input) {
                if (token.getType() == TokenType.DECIMAL_SEPARATOR) {
                    calculateType = CalculateType.SYMBOLIC;
                    break;
                } else if (token instanceof NumberToken) {
                    NumberToken numberToken = (NumberToken) token;
                    if (!numberToken.isInteger()) {
                        calculateType = CalculateType.SYMBOLIC;
                        break;
                    }
                }
            }
            evalConfig.setCalculateType(calculateType);
        }
    }

    /**
     * The first block only lists live threads for debug output. The loop below drains the whole
     * queue and, for each live thread, interrupts it and waits up to timeConstraintNoThread ms for
     * it to end.
     */
    private void stopPreviousCalculations() {
        if (Logger.throwErrors && !runningThreads.isEmpty()) {
            List<EvalThread> runningCalculationThreads = runningThreads.stream()
                    .map(MathEvaluator::getThread)
                    .filter(MathEvaluator::isActiveThread)
                    .collect(Collectors.toList());
            if (isDebugEnabled()) {
                if (!runningCalculationThreads.isEmpty()) {
                    Logger.logDebug(logTag, "🟡 tryToStopPreviousCalculationTasks runningCalculationThreads = " +
                            runningCalculationThreads);
                }
            }
        }
        while (!runningThreads.isEmpty()) {
            WeakReference<EvalThread> threadWeakReference = runningThreads.poll();
            EvalThread thread = threadWeakReference.get();
            if (thread != null && thread.isAlive()) {
                thread.interrupt();

                // The deadline is per thread, so N stuck threads can delay the new calculation by
                // up to N times this constraint.
                long timeout = EngineSettings.timeConstraintNoThread;
                long maxWaitTime = System.currentTimeMillis() + timeout;

                if (isDebugEnabled()) {
                    Logger.logDebug(logTag, "   🟡 Wait for previous calculation task " + thread + " to stop.");
                }

                int counter = 0;
                // The thread is interrupted again on every 10 ms tick, because engine code may
                // clear the interrupt status. An interrupt of this waiting thread is only logged
                // and does not end the wait.
                while (thread.isAlive() && System.currentTimeMillis() < maxWaitTime) {
                    try {
                        if (isDebugEnabled()) {
                            // With 10 ms ticks, a progress line plus the starting stack trace is
                            // logged roughly once per second. The first line goes to stdout and
                            // later ones go to the error log.
                            if (counter % 100 == 0) {
                                if (counter > 0) {
                                    Logger.logError(logTag, "         #" + counter + " Wait for previous calculation task " + thread + " to stop.");
                                } else {
                                    Logger.logStdout(logTag, "         #" + counter + " Wait for previous calculation task " + thread + " to stop.");
                                }
                                if (thread.stackTrace != null) {
                                    logStackTrace(thread.stackTrace);
                                }
                            }
                        }
                        thread.interrupt();

                        Thread.sleep(10);
                        counter++;
                    } catch (InterruptedException e) {
                        if (Logger.loggingEnabled) {
                            Logger.logDebug(logTag,
                                    "tryToStopPreviousCalculationTasks Interrupted: " + Thread.currentThread().getName());
                        }
                    }

                }

                // A thread that survives the deadline is left running. Its reference has already
                // been polled from the queue, so later calls will not wait for it again.
                if (thread.isAlive()) {
                    if (Logger.loggingEnabled) {
                        Logger.logError(logTag,
                                thread + " is still running. Cannot stop"
                                        + " after " + timeout + " ms wait."
                                        + " expr = " + thread.expressionText
                        );
                    }

                    // call the outputHandler with the list of unfinished calculations
                    if (config.outputHandler != null) {
                        try {
                            // The report holds the expressions of the threads still queued plus
                            // the stuck one. Threads already polled in this loop are not included.
                            List<String> unfinishedCalculations = runningThreads.stream()
                                    .map(Reference::get)
                                    .filter(Objects::nonNull)
                                    .map(MathEvaluator::getExpressionText)
                                    .collect(Collectors.toList());
                            unfinishedCalculations.add(thread.expressionText);
                            config.outputHandler.accept(unfinishedCalculations);
                        } catch (Exception ex) {
                            Logger.logErrorException(logTag, ex);
                        }
                    }

                    // In error-throwing mode, every JVM thread whose name carries this evaluator's
                    // calculation prefix has its current stack logged. This shows where the stuck
                    // calculation is spinning.
                    if (Logger.throwErrors) {
                        Map<Thread, StackTraceElement[]> threads = Thread.getAllStackTraces();
                        for (Map.Entry<Thread, StackTraceElement[]> entry : threads.entrySet()) {
                            Thread t1 = entry.getKey();
                            String name = t1.getName();
                            if (name.startsWith(logTag + "-CalculateThread")) {
                                Logger.logError(logTag, "thread = " + t1);
                                StackTraceElement[] stackTrace = entry.getValue();
                                Logger.logError(logTag, "stackTrace = " + Arrays.stream(stackTrace)
                                        .map(MathEvaluator::formatElementText)
                                        .collect(Collectors.joining("    \n")));
                            }
                        }
                    }
                } else if (isDebugEnabled()) {
                    Logger.logStdout(logTag, "   ✅ " + thread + " stopped.");
                }
            }
        }
    }

    private void clearState() {
    }

    public static Object evaluateAsync(MathEvaluator evaluator, long runCallId, ResultSlot exSlot, IExpr rhs,
                                       ResultSlot slot, ResultSlot errorSlot, ResultSlot threadSlot) {
        return evaluator.startCalculation(runCallId, exSlot, rhs, slot, errorSlot, threadSlot);
    }

    /**
     * Builds Quotient and Mod calls from the two operand subtrees and evaluates each through
     * ExpandAll. For example, 17 ÷ 5 becomes Quotient(17,5) = 3 and Mod(17,5) = 2. The quotient
     * comes first in the returned pair.
     */
    private Result evaluateModDiv(TreeNode<? extends Token> root, EvaluationConfig evalConfig) {
        String lastExpression = root.toExpressionString(evalConfig);
        TreeNode<? extends Token> dividend = root.getChildren().get(0);
        String num = dividend.toExpressionString(evalConfig);
        TreeNode<? extends Token> divisor = root.getChildren().get(1);
        String den = divisor.toExpressionString(evalConfig);
        String remainderExpr = "Mod(" + num + "," + den + ")";
        IExpr remainder = parseAndExpand(remainderExpr);
        String divisionExpr = "Quotient(" + num + "," + den + ")";
        IExpr quotient = parseAndExpand(divisionExpr);
        ExpressionList remainderList = convertToInput(remainder, evalConfig);
        ExpressionList quotientList = convertToInput(quotient, evalConfig);
        return new ComplexFormResult(quotientList, remainderList);
    }

    private Result evaluateDms(ExpressionList input, TreeNode<? extends Token> root, EvaluationConfig evalConfig) {
        return DmsConverter.evalDms(this, input, root, evalConfig);
    }

    private Result evaluatePolar(ExpressionList input, String lastExpression,
                                 EvaluationConfig evalConfig) {
        return PolarEvaluator.evaluatePolar(this, input, lastExpression, evalConfig);
    }

    private Result evaluatePolarToRect(ExpressionList input, TreeNode<? extends Token> tree,
                                       EvaluationConfig evalConfig) {
        return CosSinEvaluator.evaluateCosSin(this, input, tree, evalConfig);
    }

    private Result evaluateRectToPolar(ExpressionList input, TreeNode<? extends Token> tree,
                                       EvaluationConfig evalConfig) {
        return ComplexMagnitudeArg.evalComplexPair(this, input, tree, evalConfig);
    }

    /**
     * Called from startCalculation on the caller's thread before the new calculation thread
     * starts. Each rule runs through evalRules, so one failing rule is logged and does not stop
     * the rest.
     */
    private void applyPendingRules() {
        if (hasPendingRules.get()) {
            List<String> pendingRules1 = pendingRules;
            if (pendingRules1 != null) {
                evalRules(pendingRules1);
            }
            // The flag is cleared even if some rules failed. Those rules are not retried until a
            // caller sets the flag again.
            hasPendingRules.set(false);
        }
    }

    /**
     * Runs once from the constructor after the engine exists. It loads the rule library, the
     * warm-up and statistics scripts, engine warm-up and any configured output messages, in that
     * order. Any Throwable is logged and rethrown only when Logger.throwErrors is set, so in
     * normal mode a partly loaded engine is still returned.
     */
    private void compileRules(ExprEvaluator evaluator) {
        if (Logger.loggingEnabled && !EngineSettings.verboseOutput) {
            Logger.logStdout(logTag, "MathEvaluator.compileRules");
        }
        try {
            // Each rule class defines the app's own functions when it is first used, so they are
            // touched here, while this evaluator's engine is the current one; the checks the
            // others call come first.
            IAST[] appRules = {NcalcRulesCommon.RULES, NcalcRulesAssert.RULES, NcalcRules01.RULES,
                    NcalcRules02.RULES, NcalcRules03.RULES, NcalcRules04.RULES,
                    NcalcRules05Statistics.RULES, NcalcRulesTrig.RULES, NcalcRulesCw.RULES,
                    Calc84Rules09Finance.RULES};
            evalRules(RuleLibrary.getRules());
            WarmupScript.runWarmup(evaluator);
            StatScriptLoader.loadStatFunctions(evaluator);
            EngineWarmup.warmUp(evaluator);
            List<String> outputMessages = EngineSettings.outputMessages;
            if (outputMessages != null) {
                for (String msg : outputMessages) {
                    evaluator.eval(msg);
                }
            }
        } catch (Throwable ex) {
            Logger.logErrorException(logTag, ex);
            if (Logger.throwErrors) {
                throw new RuntimeException(ex);
            }
        }
        if (Logger.loggingEnabled && !EngineSettings.verboseOutput) {
            Logger.logStdout(logTag, "MathEvaluator.compileRules done");
        }
    }

    /**
     * Always expands the expression with ExpandAll before converting it back to tokens.
     */
    public ExpressionList convertToInput(IExpr expr, EvaluationConfig evalConfig) {
        return convertExpr(expr, evalConfig, true);
    }


    /**
     * Evaluates the expression, with ExpandAll or plainly, and turns the result into display
     * tokens. Plain numbers convert directly. Results the converter cannot handle fall back to
     * their numeric value. Otherwise the calculate type decides between the exact form and the
     * numeric form. A result that becomes neither a number, matrix, vector nor infinity ends in a
     * CalcException carrying its printed form.
     */
    public ExpressionList convertExpr(IExpr expr, EvaluationConfig evalConfig, boolean expandAllExpr) {
        IExpr result;
        if (expandAllExpr) {
            result = expandAllExpr(expr);
        } else {
            result = evalInThread(expr);
        }
        // Fractions are kept out of this shortcut so they take the symbolic or numeric branch
        // below. That branch decides whether they stay exact.
        if (result.isNumber() && !ExprUtil.containsFraction(result)) {
            return ExpressionConverter.convertFromExpr(result, this);
        } else if (!ExprUtil.isConvertible(result, evalConfig)) {
            // not convertible as is: fall back to the numeric value
            IExpr numericResult = NumericEvaluator.evaluateNumericSimple(this, result);
            // If even the numeric value is not a number, only an infinity can still be shown.
            // Anything else is reported as an error.
            if (numericResult.isNumber()) {
                return ExpressionConverter.convertFromExpr(numericResult, this);
            } else {
                if (ExprUtil.isAnyInfinity(numericResult)) {
                    return new ExpressionList(ConstantFactory.createInfinity());
                } else {
                    String outputString = ExpressionConverter.toOutputString(numericResult);
                    throw new CalcException(outputString);
                }
            }
        }
        if (evalConfig.getCalculateType() == CalculateType.SYMBOLIC) {
            if (ExprUtil.isAnyInfinity(result)) {
                return new ExpressionList(ConstantFactory.createInfinity());
            } else if (ExprUtil.isMatrixExpr(result)) {
                Token matrix = ExprUtil.buildMatrix((IAST) result, this);
                return new ExpressionList(matrix);
            } else if (result.isVector() > 0) {
                Token vector = ExprUtil.buildVector((IAST) result, this);
                return new ExpressionList(vector);
            } else {
                return ExpressionConverter.convertFromExpr(result, this);
            }
        } else {
            // In numeric mode the result is always forced through N first. An exact 1/3 therefore
            // becomes a decimal token here.
            IExpr numericResult = NumericEvaluator.evaluateNumericSimple(this, result);
            if (numericResult.isNumber()) {
                return ExpressionConverter.convertFromExpr(numericResult, this);
            } else if (ExprUtil.isMatrixExpr(numericResult)) {
                Token matrix = ExprUtil.buildMatrix((IAST) numericResult, this);
                return new ExpressionList(matrix);
            } else if (numericResult.isVector() > 0) {
                Token vector = ExprUtil.buildVector((IAST) numericResult, this);
                return new ExpressionList(vector);
            } else {
                if (ExprUtil.isAnyInfinity(numericResult)) {
                    return new ExpressionList(ConstantFactory.createInfinity());
                } else {
                    String outputString = ExpressionConverter.toOutputString(numericResult);
                    throw new CalcException(outputString);
                }
            }
        }
    }

    /**
     * The caller's token list is made read-only for the duration of the evaluation only in
     * error-throwing fine-logging mode. The finally block restores it even when evaluation throws.
     */
    public Result evaluate(ExpressionList input, EvaluationConfig evalConfig) {
        try {
            if (Logger.throwErrors) {
                if (Logger.fineEnabled && !EngineSettings.debugOutput) {
                    input.setReadOnly(true);
                }
            }
            return evaluateChecked(input, evalConfig, true);
        } finally {
            if (Logger.throwErrors) {
                if (Logger.fineEnabled && !EngineSettings.debugOutput) {
                    input.setReadOnly(false);
                }
            }
        }
    }

    /**
     * Evaluates the given expression list in the context of the provided configuration.
     *
     * @param inputExpression the input tokens representing the expression
     * @param evalConfig      the evaluation configuration to use
     * @return the result of the evaluation
     */
    public Result evaluateChecked(ExpressionList inputExpression, EvaluationConfig evalConfig, boolean useCache) {
        return evaluateWithConfig2(inputExpression, evalConfig, useCache, true);
    }

    /**
     * Evaluates the given expression list in the context of the provided configuration.
     *
     * @param inputExpression the input tokens representing the expression
     * @param evalConfig      the evaluation configuration to use
     * @return the result of the evaluation
     */
    public Result evaluateWithConfig2(ExpressionList inputExpression, EvaluationConfig evalConfig, boolean useCache, boolean enableRetry) {

        // A working copy is taken so the caller's list is never modified. The retry paths below
        // may still pass the original list back in.
        ExpressionList currentExpression = new ExpressionList(inputExpression);
        if (isDebugEnabled()) {
            Logger.logStdout(logTag, "evaluateWithConfig() called with: inputExpression = [" + currentExpression + "], config = [" + evalConfig + "]");
        }
        if (Logger.throwErrors) {
            ExpressionTestHelper.checkRoundTrip(currentExpression);
        }
        try {
            // The order matters. Brackets are grouped and tokens finalized before the calculate
            // type and output form are read. Those two steps strip trailing markers before the
            // tree and the expression string are built from the same prepared list.
            ExpressionList preparedExpression = currentExpression.deepCopy();
            ExpressionUtils.groupBrackets(preparedExpression);
            TokenValidator.finalizeTokens(preparedExpression);
            applyNumericMode(preparedExpression, evalConfig);
            OutputFormat outputForm = determineOutputForm(preparedExpression, evalConfig);
            ExprPair<Visitor, Transformer> ans = createStoreVarCache(preparedExpression, evalConfig);
            Visitor postResultVisitor = ans == null ? null : ans.visitor;
            Transformer resultTransformer = ans == null ? null : ans.transformer;
            TreeNode<? extends Token> tree = converter.ExpressionConverter.buildTree(preparedExpression, evalConfig);
            LinearOperation linearOperation = LinearAlgebraFactory.forInput(tree);
            String lastExpression = tree.toExpressionString(evalConfig);
            if (Logger.loggingEnabled && !EngineSettings.verboseOutput) {
                Logger.logStdout(logTag, "inputString = " + lastExpression);
            }
            // Answer references are replaced only after the expression string has been taken from
            // the tree, so the form-specific evaluators receive the substituted tokens.
            currentExpression = converter.ExpressionConverter.replaceAnswers(preparedExpression, evalConfig);
            DependencyRefresher.refreshDependents(this, currentExpression, evalConfig);
            Result result;
            // Every explicit form other than MIXED_FRACTION and PERCENT has its own evaluator.
            // Those two, like NORMAL and COMPLEX, go through evaluateString and then get an
            // unwrapping or percent transformer that replaces any store-variable transformer.
            switch (outputForm) {
                case POLAR_COORDINATES:
                    result = evaluatePolar(currentExpression, lastExpression, evalConfig);
                    break;
                case DIV_MOD:
                    result = evaluateModDiv(tree, evalConfig);
                    break;
                case POLAR_TO_RECT:
                    result = evaluatePolarToRect(currentExpression, tree, evalConfig);
                    break;
                case RECT_TO_POLAR:
                    result = evaluateRectToPolar(currentExpression, tree, evalConfig);
                    break;
                case DMS:
                    result = evaluateDms(currentExpression, tree, evalConfig);
                    break;
                case FACTOR_INTEGER:
                    result = new SimpleResult(IntegerFactorizer.factorInteger(this, currentExpression, evalConfig));
                    break;
                default:
                    result = evaluateString(currentExpression, lastExpression, evalConfig, useCache);
                    if (outputForm == OutputFormat.MIXED_FRACTION) {
                        resultTransformer = new UnwrapTransformer();
                    } else if (outputForm == OutputFormat.PERCENT) {
                        resultTransformer = new PercentTransformer();
                    }
                    break;
            }
            // The store-variable visitor sees the untransformed result. The transformer and then
            // the linear-algebra visitor are applied after it, so a stored value does not include
            // the percent or mixed-fraction rewrite.
            if (postResultVisitor != null) {
                postResultVisitor.accept(result);
            }
            if (resultTransformer != null) {
                result = resultTransformer.transform(currentExpression, result);
            }
            if (linearOperation != null) {
                result.acceptVisitor(linearOperation);
            }
            DependencyRefresher.onEvaluated(this, result);
            return result;

        } catch (SyntaxError syntaxError) {
            // Catch-block for parsing syntax errors.
            throw new SyntaxErrorWrapper(syntaxError);

        } catch (MathException mathEx) {
            // A thrown engine value is passed to ExprUtil.throwIfThrown. If that call returns,
            // control continues to the generic handling below.
            if (mathEx instanceof ThrowException) {
                IExpr expr = ((ThrowException) mathEx).getValue();
                if (expr != null) {
                    ExprUtil.throwIfThrown(F.Throw(expr));
                }
            } else if (mathEx instanceof MemoryLimitExceeded
                    || mathEx instanceof ASTElementLimitExceeded
                    || mathEx instanceof BigIntegerLimitExceeded
                    || mathEx instanceof IterationLimitExceeded) {
                // Resource-limit failures are retried once with inexact exponentiation, high
                // precision and relaxed mode. The retry passes enableRetry=false, so a second
                // limit failure falls through to CalculationException instead of looping.
                if (enableRetry) {
                    EvaluationConfig newConfig = evalConfig.clone();
                    newConfig.setExactlyExponentiation(false);
                    newConfig.setHighPrecisionMode(true);
                    newConfig.setRelaxedMode(true);
                    return evaluateWithConfig2(inputExpression, newConfig, useCache, false);
                }
            }

            // exceptions of the math library's evaluation
            if (isDebugEnabled()) {
                Logger.logDebug(logTag, mathEx.getMessage());
            }
            // The engine's own timeout is mapped to the calculator's timeout type. Every other
            // math-library failure is wrapped in CalculationException.
            if (mathEx instanceof TimeoutException) {
                throw new CalculationTimeoutException();
            }
            throw new CalculationException(mathEx);

        } catch (MathException2 mathEx2) {
            // Retried once with the same relaxed settings. A second failure propagates unchanged,
            // and so does a timeout, which a retry would only repeat.
            if (!enableRetry || mathEx2 instanceof CalculationTimeoutException) {
                throw mathEx2;
            }
            EvaluationConfig newConfig = evalConfig.clone();
            newConfig.setExactlyExponentiation(false);
            newConfig.setHighPrecisionMode(true);
            newConfig.setRelaxedMode(true);
            return evaluateWithConfig2(currentExpression, newConfig, useCache, false);

        } catch (OverflowException ofEx) {
            // Apfloat overflow becomes a MathException2 with the overflow error type, so the
            // caller sees one exception family for numeric failures.
            MathException2 mathEx = new MathException2(RuntimeErrorType.APFLOAT_NUMBER_OVERFLOW, ofEx);
            throw mathEx;
        } catch (ArithmeticException | StateException ex) {
            throw ex;
        } catch (MatrixOperationException mtEx) {
            // Only the non-square-matrix case gets a dedicated error type. Every other matrix
            // failure is wrapped generically.
            if (mtEx.getErrorType().equals(MatrixErrorType.NON_SQUARE_MATRIX)) {
                throw new ErrorWithCause(RuntimeErrorType.NON_SQUARE_MATRIX, mtEx);
            } else {
                throw new WrappedException(mtEx);
            }
        } catch (Exception exception) {
            throw new WrappedException(exception);
        }
    }

    public EvalEngine getEvalEngine() {
        return evaluator.getEvalEngine();
    }

    public ExprEvaluator getEvaluator() {
        return evaluator;
    }

    /**
     * In radian mode the token list is always rebuilt from the result. In other angle units it is
     * rebuilt only when the result contains no forbidden symbol. Otherwise the original input
     * tokens are returned unchanged.
     */
    public ExpressionList adjustForAngleUnit(ExpressionList inputExpression, IExpr x, EvaluationConfig evalConfig) {
        if (evalConfig.getAngleUnit() == AngleUnit.RADIAN) {
            inputExpression = ExpressionConverter.convertFromExpr(x, this);
        } else {
            if (!ExprUtil.containsForbiddenSymbol(x)) {
                inputExpression = ExpressionConverter.convertFromExpr(x, this);
            }
        }
        return inputExpression;
    }

    /**
     * Parses with the shared engine's parser. In error-throwing mode it also checks that the
     * expression survives conversion to tokens.
     */
    public IExpr parseExpr(String exprString) {
        EvalEngine evalEngine = evaluator.getEvalEngine();
        IExpr x = evalEngine.parse(exprString);
        if (Logger.throwErrors) {
            ConversionVerifier.checkConversion(x, this);
        }
        return x;
    }

    /**
     * Returns the requested symbol
     *
     * @param symbolName the name of the symbol
     * @return the ISymbol object for the given name
     */
    public ISymbol getSymbol(final String symbolName) {
        return F.symbol(symbolName, getEvalEngine());
    }

    /**
     * Parses and evaluates the expression string with the provided configuration.
     *
     * @param inputExpression the input tokens of the expression
     * @param exprString      the expression string
     * @param evalConfig      the configuration to use for the evaluation
     * @return the result of the evaluation of the expression
     */
    public Result evaluateString(ExpressionList inputExpression, String exprString, EvaluationConfig evalConfig, boolean useCache) {
        IExpr expr = parseExpr(exprString);
        return evaluateExpr(inputExpression, expr, evalConfig, useCache);
    }

    /**
     * useCache controls the extra simplification pass after evaluation. It is turned off when the
     * user already asked for a specific transformation such as Expand or Factor, so that form is
     * not rewritten by Simplify.
     */
    public Result evaluateExpr(ExpressionList inputExpression, IExpr expr, EvaluationConfig evalConfig, boolean useCache) {
        if (useCache) {
            IExpr head = expr.head();
            if (head.equals(F.Apart) || head.equals(F.Cancel) || head.equals(F.Simplify)
                    || head.equals(F.Expand) || head.equals(F.ExpandAll)
                    || head.equals(F.Factor) || head.equals(F.FactorSquareFree) || head.equals(F.FactorTerms)
                    || head.equals(F.FullSimplify) || head.equals(F.Together) || head.equals(F.FunctionExpand)
                    || head.equals(F.ComplexExpand) || head.equals(F.PowerExpand)
            ) {
                useCache = false;
            }
        }
        IExpr X = expr;
        // In numeric mode with a NUMERIC calculate type the input is wrapped in N, so the engine
        // evaluates it numerically from the start.
        if (evalConfig.isNumericMode() && evalConfig.getCalculateType() == CalculateType.NUMERIC) {
            X = F.N(X);
        }

        IExpr result = evalInThread(X);

        if (Logger.loggingEnabled && !EngineSettings.verboseOutput) {
            Logger.logStdout(logTag, "result = " + result);
        }

        // Simplification runs only for exact symbolic results. Simple arithmetic gets
        // FullSimplify. Other results get Simplify only when they contain no Integrate terms and
        // are small enough. For example, with maxSteps 30 a result of leaf count 40 is left as
        // evaluated.
        if (useCache
                && evalConfig.getCalculateType() == CalculateType.SYMBOLIC
                && !ExprUtil.containsInexact(result)) {
            if (ExprUtil.isSimpleArithmetic(result)) {
                result = evalInThread(F.FullSimplify(result));
            } else if (!result.has(NumericEvaluator.undefinedIntegrateMatcher, true)
                    && !result.has(NumericEvaluator.integrateMatcher, true)) {

                if (result.leafCount() <= evalConfig.getMaxSteps()) {
                    result = evalInThread(F.Simplify(result));
                }
            }
        }
        ExprUtil.throwIfThrown(result);
        ExpressionList inputExpressionEvaluated = adjustForAngleUnit(inputExpression, result, evalConfig);
        // Plain numbers become number results directly. Convertible symbolic results become basic
        // results. In numeric mode a convertible result is evaluated numerically, and then numeric
        // integration is tried if that gives no result.
        if (result.isNumber() && !ExprUtil.containsFraction(result)) {
            return ExprUtil.createNumberResult(inputExpressionEvaluated, result, evalConfig, this);
        } else if (ExprUtil.isConvertible(result, evalConfig)) {
            if (evalConfig.getCalculateType() == CalculateType.SYMBOLIC) {
                Result basicResult = ExprUtil.createBasicResult(inputExpressionEvaluated, result, evalConfig, this);
                // The numeric companion value is best-effort. A failure is only logged and the
                // symbolic result is still returned.
                if (evalConfig.hasFlag(EvalFlag.PROVIDE_NUMERIC_REPRESENTATION)) {
                    try {
                        IExpr numericExpr = NumericEvaluator.evaluateNumericSimple(this, result);
                        if (numericExpr.isNumber() && !ExprUtil.containsFraction(numericExpr)) {
                            Result numberResult = ExprUtil.createNumberResult(inputExpressionEvaluated, numericExpr, evalConfig, this);
                            basicResult.setSource(numberResult);
                        }
                    } catch (Exception ex) {
                        Logger.logDebugWithThrowable(logTag, "Unable to calculate in numeric mode", ex);
                    }
                }
                return basicResult;
            } else {
                try {
                    Result numericResult = ExprUtil.createResult(inputExpressionEvaluated, NumericEvaluator.evaluateNumericSimple(this, result), evalConfig, this);
                    if (numericResult != null) {
                        return numericResult;
                    }
                    return NumericEvaluator.calculateNumericIntegrate(this, inputExpressionEvaluated, expr, evalConfig);
                } catch (MathException2 e) {
                    throw e;
                } catch (Exception e) {
                    // Any failure other than MathException2 while producing the numeric form falls
                    // back to the symbolic result. MathException2 is rethrown so timeouts and
                    // overflow still reach the caller.
                    return ExprUtil.createBasicResult(inputExpressionEvaluated, result, evalConfig, this);
                }
            }
        } else {
            // Results that cannot be converted are recomputed numerically from the original
            // expression rather than from the result. If that yields nothing, numeric integration
            // is tried on the unadjusted input tokens.
            Result numericResult = ExprUtil.createResult(inputExpressionEvaluated, NumericEvaluator.evaluateNumericSimple(this, expr), evalConfig, this);
            if (numericResult != null) {
                return numericResult;
            }
            return NumericEvaluator.calculateNumericIntegrate(this, inputExpression, expr, evalConfig);
        }
    }

    /**
     * Rules run in list order. Each failure is logged and skipped, so a later rule may still
     * depend on an earlier one that failed.
     */
    public void evalRules(List<String> rules) {
        for (String rule : rules) {
            try {
                evaluator.eval(rule);
            } catch (Exception e) {
                Logger.logErrorException(logTag, e);
            }
        }
    }

    public IExpr evalString(String expr) {
        IExpr x = parseExpr(expr);
        return evalInThread(x);
    }

    @SneakyThrows
    public IExpr evalInThread(IExpr expr) {
        if (Logger.throwErrors) {
            ConversionVerifier.checkConversion(expr, this);
        }
        // Taking the id here invalidates every earlier call that has not yet started its
        // calculation, as checked in runCalculation.
        long callId = callCounter.incrementAndGet();
        if (Logger.throwErrors) {
            if (!callHistory.isEmpty()) {
                CallRecord lastCall = callHistory.last();
                // Two calls recorded in the same millisecond only produce an empty console line as
                // a visual separator.
                if (lastCall.timestamp == System.currentTimeMillis()) {
                    System.out.println();
                }
            }
            callHistory.add(new CallRecord(callId, new Exception().getStackTrace(), System.currentTimeMillis()));
        }
        if (Logger.loggingEnabled && !EngineSettings.verboseOutput) {
            Logger.logStdout(logTag, "eval callId=" + callId);
            Logger.logStdout(logTag, "eval expr=" + expr);
        }
        IExpr rhs = expr;
        // The optional expression handler may replace the expression before evaluation. The
        // timeout exception and the thread's logged text then refer to the replaced form.
        if (config.expressionHandler != null) {
            rhs = config.expressionHandler.apply(expr);
        }

        ResultSlot<IExpr> slot = new ResultSlot<>();
        ResultSlot<Exception> exSlot = new ResultSlot<>();
        ResultSlot<Error> errorSlot = new ResultSlot<>();
        ResultSlot<EvalThread> threadSlot = new ResultSlot<>();
        executor.execute(new EvalTask(this, callId, exSlot, rhs, slot, errorSlot, threadSlot));
        try {
            EvalThread calculationTask = threadSlot.get();
            // The wait is the larger of the two settings. For example, a 5000 ms callback timeout
            // with a 10000 ms global limit waits 10000 ms.
            long timeout = Math.max(config.getTimeoutMillis(), EngineSettings.timeConstraintLimit);
            try {
                calculationTask.join(timeout);
            } catch (InterruptedException e) {
                // interrupted while waiting: stop the calculation task before leaving
                calculationTask.interrupt();
                throw e;
            }
            // A timed-out thread is interrupted and left to finish on its own. The pool then
            // raises the global interrupt flag for a while, and the caller gets
            // CalculationTimeoutException at once.
            if (calculationTask.isAlive()) {
                if (isDebugEnabled()) {
                    Logger.logDebug(logTag, "Calculation task still alive. Try to stop");
                }
                calculationTask.interrupt();
                executor.execute(this::waitAfterTimeout);
                exSlot.set(new CalculationTimeoutException(rhs));
            }
        } catch (InterruptedException e) {
            Logger.logDebug(logTag, "MathEvaluator#eval(id=" + callId + ") was interrupted. Current thread = " +
                    Thread.currentThread().getName());
            exSlot.set(e);
        }
        // A stored exception takes priority over an Error or a value. Thrown this way, it keeps
        // its original type for evaluateWithConfig2's catch blocks.
        Exception exception = exSlot.get();
        if (exception != null) {
            if (EngineSettings.diskStorageEnabled) {
            }
            throw exception;
        }

        if (errorSlot.get() != null) {
            throw errorSlot.get();
        }
        IExpr result = slot.get();

        if (Logger.loggingEnabled && !EngineSettings.verboseOutput) {
            Logger.logStdout(logTag, "eval callId=" + callId + " result=" + result);
        }

        if (result == null) {
            return F.NIL;
        } else {
            return result;
        }
    }

    /**
     * Follows the same decision path as convertExpr but returns the engine expression instead of
     * tokens. Only the numeric fallbacks can change the value. One difference: when a result that
     * cannot be converted fails numerically, the message uses the original result's printed form.
     */
    public IExpr evalValue(IExpr result, EvaluationConfig evalConfig) {
        result = evalInThread(result);
        if (result.isNumber() && !ExprUtil.containsFraction(result)) {
            return result;
        } else if (!ExprUtil.isConvertible(result, evalConfig)) {
            // not convertible as is: fall back to the numeric value
            IExpr numericResult = NumericEvaluator.evaluateNumericSimple(this, result);
            if (numericResult.isNumber()) {
                return numericResult;
            } else {
                if (ExprUtil.isAnyInfinity(numericResult)) {
                    return numericResult;
                } else if (ExprUtil.isMatrixExpr(numericResult)) {
                    return numericResult;
                } else if (numericResult.isVector() > 0) {
                    return numericResult;
                } else {
                    String outputString = ExpressionConverter.toOutputString(result);
                    throw new CalcException(outputString);
                }
            }
        }
        // In symbolic mode every branch returns the evaluated result unchanged.
        if (evalConfig.getCalculateType() == CalculateType.SYMBOLIC) {
            if (ExprUtil.isAnyInfinity(result)) {
                return result;
            } else if (ExprUtil.isMatrixExpr(result)) {
                return result;
            } else if (result.isVector() > 0) {
                return result;
            } else {
                return result;
            }
        } else {
            IExpr numericResult = NumericEvaluator.evaluateNumericSimple(this, result);
            if (numericResult.isNumber()) {
                return numericResult;
            } else {
                if (ExprUtil.isAnyInfinity(numericResult)) {
                    return numericResult;
                } else if (ExprUtil.isMatrixExpr(numericResult)) {
                    return numericResult;
                } else if (numericResult.isVector() > 0) {
                    return numericResult;
                } else {
                    String outputString = ExpressionConverter.toOutputString(numericResult);
                    throw new CalcException(outputString);
                }
            }

        }
    }

    public IExpr simplifyExpr(IExpr x) {
        return evalInThread(F.Simplify(x));
    }

    public IExpr evalNumeric(IExpr x) {
        return evalInThread(F.N(x));
    }

    /**
     * Used by evaluateModDiv. It parses and then evaluates under ExpandAll, so the remainder and
     * quotient come back in expanded form.
     */
    public IExpr parseAndExpand(String expr) {
        IExpr result = parseExpr(expr);
        return expandAllExpr(result);
    }

    public IExpr expandAllExpr(IExpr expr) {
        IExpr expandAll = F.ExpandAll(expr);
        return evalInThread(expandAll);
    }

    /**
     * The config is stored before compileRules runs, because compileRules and its scripts may call
     * evaluation methods that read the callbacks and timeouts.
     */
    private MathEvaluator(CallbackConfig config) {
        if (Logger.loggingEnabled && !EngineSettings.verboseOutput) {
            Logger.logStdout(logTag, "MathEvaluator.init");
        }
        try {
            // Waits for the matheclipse F class to finish its own initialization before an engine
            // is created. An interrupt is logged and construction continues.
            F.await();
        } catch (InterruptedException e) {
            Logger.throwCause(e);
            Logger.logErrorException(logTag, e);
        }
        if (Logger.loggingEnabled && !EngineSettings.verboseOutput) {
            Logger.logStdout(logTag, "MathEvaluator.init done");
        }
        this.config = config;
        // Each evaluator gets its own engine with the configured symbol case handling and limits.
        // Exceeding those limits surfaces as the limit exceptions that evaluateWithConfig2
        // retries.
        EvalEngine engine = new EvalEngine(config.isLowercaseSymbols());
        engine.setRecursionLimit(config.getRecursionLimit());
        engine.setIterationLimit(config.getIterationLimit());
        this.evaluator = new ExprEvaluator(engine, true, (short) 0);
        compileRules(evaluator);
    }

    /**
     * One entry of callHistory: the call id, the stack that requested the evaluation and the
     * millisecond it was made.
     */
    private static class CallRecord {
        final long callId;
        final StackTraceElement[] stackTrace;
        final long timestamp;

        private CallRecord(long callId, StackTraceElement[] stackTrace, long timestamp) {
            this.callId = callId;
            this.stackTrace = stackTrace;
            this.timestamp = timestamp;
        }
    }

    /**
     * Calculation thread that records start and end times and a one-line text of its expression.
     * When Logger.throwErrors is set, it also holds the starting stack, so stop and failure logs
     * can name what was running.
     */
    public static class EvalThread extends Thread {
        public StackTraceElement[] stackTrace;
        private String expressionText;
        private Long startTime;
        private Long endTime;

        public EvalThread(ThreadGroup threadGroup, Runnable task, String name, long apfloatCacheSize) {
            // The last argument is passed to Thread as its requested stack size.
            super(threadGroup, task, name, apfloatCacheSize);
        }

        /**
         * Newlines are removed so each log line holding the expression stays on one line. If
         * toString fails, the text stays unset and the failure is only logged.
         */
        public void setExpression(IExpr rhs) {
            try {
                expressionText = rhs.toString();
                expressionText = expressionText.replace("\n", "");
                expressionText = expressionText.replace("\r", "");
            } catch (Exception ex) {
                Logger.logErrorException("EvalThread", ex);
            }
        }

        @Override
        public void run() {
            try {
                super.run();
            } catch (Throwable e) {
                if (Logger.loggingEnabled && !EngineSettings.verboseOutput) {
                    Logger.logStdout("EvalThread", "⏹️ STOP  " + this.getName() + " expr=" + expressionText);
                }
                // on failure also log where the calculation was started
                if (Logger.throwErrors) {
                    StackTraceElement[] t = stackTrace;
                    if (t != null) {
                        for (StackTraceElement frame : t) {
                            Logger.logStdout("EvalThread", "         " + frame.toString());
                        }
                    }
                }
                endTime = System.currentTimeMillis();
                throw e;
            }
            if (Logger.loggingEnabled && !EngineSettings.verboseOutput) {
                Logger.logStdout("EvalThread", "⏹️ STOP  " + this.getName() + " expr=" + expressionText);
            }
            endTime = System.currentTimeMillis();
        }

        @Override
        public synchronized void start() {
            if (Logger.loggingEnabled && !EngineSettings.verboseOutput) {
                Logger.logStdout("EvalThread", "▶️ START " + this.getName() + " expr=" + expressionText);
            }
            startTime = System.currentTimeMillis();
            super.start();
        }

        @Override
        public String toString() {
            return this.getName();
        }
    }
}
