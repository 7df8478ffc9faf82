/*
 * Holds the mutable settings for one evaluation: angle unit, exact or numeric calculation, output
 * formats, parsing switches, precision, flags and which variables to keep. The constructor is
 * private, so callers start from create(), which gives the field defaults, or from clone(). Most
 * setters return this so calls can chain; a few return void. clone gives a copy whose flags and
 * name collections can change on their own, so one base config can be varied per evaluation.
 * getMaxPrecision and getIntegerPrecision read the static EngineSettings.maxPrecision rather than
 * a field, so they follow that global value.
 */
package app.config;

import app.parser.tokens.TokenType;
import app.regression.RegressionType;
import app.util.Logger;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import mathexpr.MemoryRepository;
import mathexpr.VariableRepository;

/**
 * Configuration class for mathematical expression evaluation
 * Contains all settings that affect how expressions are parsed, evaluated, and formatted
 */
public final class EvaluationConfig implements Cloneable, Serializable {
    /**
     * Names kept by shouldKeepVariable besides keepAllVariable; each clone gets its own copy.
     */
    private LinkedHashSet<String> variablesToKeep = new LinkedHashSet<>();

    private boolean trace;
    /**
     * Starts null; toString omits both null and EVRITRO.
     */
    private Engine engine;

    // Angle and calculation settings
    private AngleUnit angleUnit = AngleUnit.RADIAN;
    /**
     * Callers fill this through the list returned by getFunctionNames; clone copies it.
     */
    private List<String> functionNames = new ArrayList<>();
    /**
     * Defaults to SYMBOLIC, so isNumericMode is false until this is set to NUMERIC.
     */
    private CalculateType calculateType = CalculateType.SYMBOLIC;
    /**
     * toString prints outputFormat only when it is not NORMAL and complexOutput only when it is
     * not COMPLEX, so these defaults never show there.
     */
    private OutputFormat outputFormat = OutputFormat.NORMAL;
    private OutputFormat complexOutput = OutputFormat.COMPLEX;

    // Mode flags
    private boolean complexMode = false;
    /**
     * When true, shouldKeepVariable accepts every name except Ans and PreAns, whatever
     * variablesToKeep holds.
     */
    private boolean keepAllVariable = false;
    private boolean useGxFunction = true;
    /**
     * toString prints this only when it differs from SINGLE_VAR.
     */
    private RegressionType statisticsType = RegressionType.SINGLE_VAR;
    private boolean useFrequencyColumnInStatMode = true;
    private boolean autoDetectDms = true;
    private boolean implicitMultiplication = true;
    private boolean exactlyExponentiation = true;
    private boolean strictParsing = true;

    // Calculation settings
    private PercentType percentType = PercentType.PERCENT_TYPE_MULTIPLY_TERM;
    /**
     * precision defaults to 30 digits; toString prints it only while highPrecisionMode is true.
     */
    private boolean highPrecisionMode = false;
    private int precision = 30;
    private boolean ti84Model = false;

    private boolean useStrictMode = false;
    private boolean displayHint = false;
    private boolean evaluateDirect = true;
    private boolean keepAll = false;
    private boolean debugMode = false;
    private boolean useCache = false;
    private boolean relaxedMode = false;
    private boolean lenientMode = false;
    // when set, results carry no input beside the output
    private boolean ignoreParent = false;

    private int displayDigits = 11;
    private int depth = 0;

    /**
     * A list rather than a set: addFlag appends even when the flag is present, and removeFlag
     * removes only the first match, so a flag added twice needs two removals before hasFlag
     * returns false.
     */
    private List<EvalFlag> flags = new ArrayList<>();
    private boolean cacheEnabled = false;
    /**
     * Transient, so Java serialization skips it; clone shares this repository rather than copying
     * it.
     */
    private transient VariableRepository printer = MemoryRepository.globalScope;
    private int maxSteps = 1000;
    private boolean strictMode = false;
    // by default we ignore the infix operators '+' and '-' at the end of an infix expression
    private List<TokenType> ignoredOperators = Arrays.asList(new TokenType[]{TokenType.OPERATOR_PLUS, TokenType.OPERATOR_SUBTRACT});

    /**
     * Engine types supported by the evaluation system
     */
    public enum Engine {
        EVRITRO, JCM, JSX
    }

    /**
     * Private; the field initializers supply every default.
     */
    private EvaluationConfig() {
    }

    /**
     * Creates a new EvaluationConfig with default settings
     */
    public static EvaluationConfig create() {
        return new EvaluationConfig();
    }


    public boolean isDebugMode() {
        return this.debugMode;
    }

    public boolean isExactlyExponentiation() {
        return this.exactlyExponentiation;
    }

    public boolean isTrace() {
        return this.trace;
    }

    public boolean isHighPrecisionMode() {
        return this.highPrecisionMode;
    }

    public boolean isImplicitMultiplication() {
        return this.implicitMultiplication;
    }

    public boolean isUseStrictMode() {
        return this.useStrictMode;
    }

    public boolean isStrictParsing() {
        return this.strictParsing;
    }

    public boolean isStrictMode() {
        return this.strictMode;
    }

    public boolean isRelaxedMode() {
        return this.relaxedMode;
    }

    public boolean isLenientMode() {
        return this.lenientMode;
    }

    public boolean isIgnoreParent() {
        return this.ignoreParent;
    }

    /**
     * Numeric mode is the NUMERIC calculate type, which applyNumericMode in MathEvaluator sets for
     * a trailing decimal suffix.
     */
    public boolean isNumericMode() {
        return this.calculateType == CalculateType.NUMERIC;
    }

    public boolean isKeepAll() {
        return this.keepAll;
    }

    public boolean isTi84Model() {
        return this.ti84Model;
    }

    public boolean isDisplayHint() {
        return this.displayHint;
    }

    /**
     * Adds to a LinkedHashSet, so repeated names collapse and insertion order is kept; Ans and
     * PreAns added here are still refused by shouldKeepVariable.
     */
    public EvaluationConfig keepVariables(String... strArr) {
        this.variablesToKeep.addAll(Arrays.asList(strArr));
        return this;
    }

    public EvaluationConfig removeFlag(EvalFlag evalFlag) {
        this.flags.remove(evalFlag);
        return this;
    }

    public EvaluationConfig setAngleUnit(AngleUnit angleUnit) {
        this.angleUnit = angleUnit;
        return this;
    }

    public EvaluationConfig setCalculateType(CalculateType calculateType) {
        this.calculateType = calculateType;
        return this;
    }

    /**
     * Returns void, unlike most setters here, so it cannot be chained.
     */
    public void setEvaluateDirect(boolean z) {
        this.evaluateDirect = z;
    }

    public EvaluationConfig setComplexMode(boolean z) {
        this.complexMode = z;
        return this;
    }

    public EvaluationConfig setComplexOutput(OutputFormat outputFormat) {
        this.complexOutput = outputFormat;
        return this;
    }

    public EvaluationConfig setExactlyExponentiation(boolean z) {
        this.exactlyExponentiation = z;
        return this;
    }

    /**
     * Returns void; withFlag wraps it for chaining.
     */
    public void addFlag(EvalFlag evalFlag) {
        this.flags.add(evalFlag);
    }

    public EvaluationConfig withFlag(EvalFlag evalFlag) {
        addFlag(evalFlag);
        return this;
    }

    /**
     * The flags, the kept names and the function names are copied, so changing them on a clone
     * leaves the original as it is; the printer is shared. The fallback returns defaults and drops
     * every setting.
     */
    @Override
    public EvaluationConfig clone() {
        try {
            // super.clone copies every field shallowly, so without the copies below the three
            // collections would be shared with this instance.
            EvaluationConfig copy = (EvaluationConfig) super.clone();
            copy.flags = new ArrayList<>(flags);
            copy.variablesToKeep = new LinkedHashSet<>(variablesToKeep);
            copy.functionNames = new ArrayList<>(functionNames);
            return copy;
        } catch (CloneNotSupportedException e2) {
            // Cannot normally happen because the class implements Cloneable; the exception is
            // logged before falling back.
            Logger.logErrorException("EvaluationConfig", e2);
            return create();
        }
    }

    public EvaluationConfig setHighPrecisionMode(boolean z) {
        this.highPrecisionMode = z;
        return this;
    }

    public AngleUnit getAngleUnit() {
        return this.angleUnit;
    }

    public EvaluationConfig setKeepAllVariable(boolean z) {
        this.keepAllVariable = z;
        return this;
    }

    public CalculateType getCalculateType() {
        return this.calculateType;
    }

    public void setStrictMode(boolean z) {
        this.strictMode = z;
    }

    public OutputFormat getComplexOutput() {
        return this.complexOutput;
    }

    public void setRelaxedMode(boolean z) {
        this.relaxedMode = z;
    }

    /**
     * Returns the live list; edits change this config, not its clones.
     */
    public List<String> getFunctionNames() {
        return this.functionNames;
    }

    /**
     * Changes only this instance: clones made earlier keep the repository they were copied with.
     */
    public EvaluationConfig setPrinter(VariableRepository variableRepository) {
        this.printer = variableRepository;
        return this;
    }

    public int getDisplayDigits() {
        return this.displayDigits;
    }

    public Engine getEngine() {
        return this.engine;
    }

    /**
     * Returns the fixed-size list from Arrays.asList: adding or removing throws
     * UnsupportedOperationException, and every clone shares this same list because clone does not
     * copy it.
     */
    public List<TokenType> getIgnoredOperators() {
        return this.ignoredOperators;
    }

    /**
     * Reads the global EngineSettings.maxPrecision on each call, so every config sees the same
     * value and changing the static field changes it for all of them.
     */
    public int getMaxPrecision() {
        return EngineSettings.maxPrecision;
    }

    public int getMaxSteps() {
        return this.maxSteps;
    }

    public OutputFormat getOutputFormat() {
        return this.outputFormat;
    }

    public PercentType getPercentType() {
        return this.percentType;
    }

    public int getPrecision() {
        return this.precision;
    }

    /**
     * Digits for results of integer functions such as Mod and Quotient, which must stay exact.
     */
    public int getIntegerPrecision() {
        // Same as getMaxPrecision, so 1000 digits with the default setting.
        return getMaxPrecision();
    }

    public VariableRepository getPrinter() {
        return this.printer;
    }

    /**
     * Ans and PreAns are refused first, even with keepAllVariable set or when listed; a null name
     * throws NullPointerException. Example after keepVariables("x"): "x" gives true, "y" false,
     * "Ans" false.
     */
    public boolean shouldKeepVariable(String variableName) {
        return !variableName.equals("Ans") && !variableName.equals("PreAns")
                && (keepAllVariable || variablesToKeep.contains(variableName));
    }

    @Override
    public String toString() {
        // Only angleUnit and calculateType always appear; other fields print only when they differ
        // from their defaults, and some, such as strictParsing, displayDigits and flags, never
        // print. A fresh config gives EvaluateConfig{, angleUnit=RADIAN, calculateType=SYMBOLIC}.
        StringBuilder sb = new StringBuilder();
        sb.append("EvaluateConfig{");
        // An empty set adds nothing, so the text continues straight with the angle unit.
        if (!this.variablesToKeep.isEmpty()) {
            sb.append("variablesToBeKept=");
            sb.append(this.variablesToKeep);
        }
        sb.append(", angleUnit=");
        sb.append(this.angleUnit);
        sb.append(", calculateType=");
        sb.append(this.calculateType);
        if (this.outputFormat != OutputFormat.NORMAL) {
            sb.append(", outputFormatType=");
            sb.append(this.outputFormat);
        }
        if (this.complexOutput != OutputFormat.COMPLEX) {
            sb.append(", complexOutputType=");
            sb.append(this.complexOutput);
        }
        if (this.complexMode) {
            sb.append(", complexMode=");
            sb.append(true);
        }
        if (this.keepAllVariable) {
            sb.append(", keepAllVariable=");
            sb.append(true);
        }
        if (!this.useGxFunction) {
            sb.append(", useGxFunction=");
            sb.append(false);
        }
        if (this.statisticsType != RegressionType.SINGLE_VAR) {
            sb.append(", statisticsType=");
            sb.append(this.statisticsType);
        }
        if (!this.useFrequencyColumnInStatMode) {
            sb.append(", useFrequencyColumnInStatMode=");
            sb.append(false);
        }
        if (this.engine != Engine.EVRITRO && this.engine != null) {
            sb.append(", engine=");
            sb.append(this.engine);
        }
        if (!this.autoDetectDms) {
            sb.append(", autoDetectDms=");
            sb.append(false);
        }
        if (!this.implicitMultiplication) {
            sb.append(", implicitMultiplication=");
            sb.append(false);
        }
        if (!this.exactlyExponentiation) {
            sb.append(", exactlyExponentiation=");
            sb.append(false);
        }
        if (this.percentType != PercentType.PERCENT_TYPE_MULTIPLY_TERM) {
            sb.append(", percentType=");
            sb.append(this.percentType);
        }
        // precision prints only together with high precision mode, so a changed precision alone
        // does not appear.
        if (this.highPrecisionMode) {
            sb.append(", highPrecisionMode=");
            sb.append(true);
            sb.append(", precision=");
            sb.append(this.precision);
        }
        if (this.ti84Model) {
            sb.append(", ti84Model=");
            sb.append(true);
        }
        sb.append('}');
        return sb.toString();
    }

    public boolean hasFlag(EvalFlag evalFlag) {
        return this.flags.contains(evalFlag);
    }

    public boolean isCacheEnabled() {
        return this.cacheEnabled;
    }

    public boolean isAutoDetectDms() {
        return autoDetectDms;
    }

    public boolean isEvaluateDirect() {
        return evaluateDirect;
    }

    public boolean isComplexMode() {
        return complexMode;
    }
}
