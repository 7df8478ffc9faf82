package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.matheclipse.core.basic.Config;
import org.matheclipse.parser.client.ParserConfig;

import app.config.AngleUnit;
import app.config.CalculateType;
import app.config.EngineSettings;
import app.config.EvaluationConfig;
import context.ContextSource;
import numberformat.FormatMode;

/**
 * The user's settings, kept in the app's default SharedPreferences. Engine limits default to the
 * engine's own values (EngineSettings, else Symja's), so an unset preference changes nothing. As a
 * {@link ContextSource} it gives the number format that results are shown in.
 */
public class AppSettings implements ContextSource {
    private static final String KEY_SYMBOLIC = "pref_key_symbolic";
    private static final String KEY_ANGLE_UNIT = "pref_key_angle_unit";
    private static final String KEY_VIBRATION = "pref_key_vibration";
    private static final String KEY_VIBRATION_DURATION = "pref_key_vibration_duration";
    private static final String KEY_INPUT_FONT_SIZE = "pref_key_input_font_size";
    private static final String KEY_OUTPUT_FONT_SIZE = "pref_key_output_font_size";
    private static final String KEY_FORMAT_MODE = "pref_key_format_mode";
    private static final String KEY_PRECISION = "pref_key_precision";
    private static final String KEY_SCALE = "pref_key_scale";
    private static final String KEY_RADIX = "pref_key_radix";
    private static final String KEY_LOWERCASE_SYMBOLS = "pref_key_lowercase_symbols";
    private static final String KEY_DOMINANT_IMPLICIT_TIMES = "pref_key_dominant_implicit_times";
    private static final String KEY_EXPLICIT_TIMES_OPERATOR = "pref_key_explicit_times_operator";
    private static final String KEY_RECURSION_LIMIT = "pref_key_recursion_limit";
    private static final String KEY_ITERATION_LIMIT = "pref_key_iteration_limit";
    private static final String KEY_INTEGRATE_RECURSION_LIMIT = "pref_key_integrate_recursion_limit";
    private static final String KEY_LHOSPITAL_LIMIT = "pref_key_lhospital_limit";
    private static final String KEY_MAX_AST_SIZE = "pref_key_max_ast_size";
    private static final String KEY_MAX_OUTPUT_SIZE = "pref_key_max_output_size";

    private final SharedPreferences preferences;

    public AppSettings(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** An evaluation config as the user set it up: symbolic or numeric, and the angle unit. */
    public static EvaluationConfig createEvaluationConfig(Context context) {
        AppSettings settings = new AppSettings(context);
        return EvaluationConfig.create()
                .setCalculateType(settings.isSymbolic() ? CalculateType.SYMBOLIC : CalculateType.NUMERIC)
                .setAngleUnit(settings.getAngleUnit());
    }

    /** Empty when nothing is stored under the key. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean isSymbolic() {
        return preferences.getBoolean(KEY_SYMBOLIC, true);
    }

    public void setSymbolic(boolean symbolic) {
        preferences.edit().putBoolean(KEY_SYMBOLIC, symbolic).apply();
    }

    public AngleUnit getAngleUnit() {
        return AngleUnit.valueOf(preferences.getString(KEY_ANGLE_UNIT, AngleUnit.RADIAN.name()));
    }

    public void setAngleUnit(AngleUnit angleUnit) {
        preferences.edit().putString(KEY_ANGLE_UNIT, angleUnit.name()).apply();
    }

    public boolean isVibrationEnabled() {
        return preferences.getBoolean(KEY_VIBRATION, true);
    }

    /** In milliseconds. */
    public long getVibrationDuration() {
        return preferences.getInt(KEY_VIBRATION_DURATION, 20);
    }

    /** In sp. */
    public int getInputFontSize() {
        return preferences.getInt(KEY_INPUT_FONT_SIZE, 24);
    }

    /** In sp. */
    public int getOutputFontSize() {
        return preferences.getInt(KEY_OUTPUT_FONT_SIZE, 24);
    }

    @Override
    public FormatMode getUnit() {
        return FormatMode.valueOf(preferences.getString(KEY_FORMAT_MODE, FormatMode.NORMAL.name()));
    }

    @Override
    public void setUnit(FormatMode unit) {
        preferences.edit().putString(KEY_FORMAT_MODE, unit.name()).apply();
    }

    @Override
    public int getScale() {
        return preferences.getInt(KEY_SCALE, 10);
    }

    @Override
    public int getPrecision() {
        return preferences.getInt(KEY_PRECISION, 10);
    }

    @Override
    public int getRadix() {
        return preferences.getInt(KEY_RADIX, 10);
    }

    public boolean useLowercaseSymbols() {
        return preferences.getBoolean(KEY_LOWERCASE_SYMBOLS, EngineSettings.lowercaseSymbols);
    }

    public boolean useDominantImplicitTimes() {
        return preferences.getBoolean(KEY_DOMINANT_IMPLICIT_TIMES, ParserConfig.DOMINANT_IMPLICIT_TIMES);
    }

    public boolean useExplicitTimesOperator() {
        return preferences.getBoolean(KEY_EXPLICIT_TIMES_OPERATOR, ParserConfig.EXPLICIT_TIMES_OPERATOR);
    }

    public int getRecursionLimit() {
        return preferences.getInt(KEY_RECURSION_LIMIT, EngineSettings.recursionLimit);
    }

    public int getIterationLimit() {
        return preferences.getInt(KEY_ITERATION_LIMIT, EngineSettings.iterationLimit);
    }

    public int getIntegrateByPartsRecursionLimit() {
        return preferences.getInt(KEY_INTEGRATE_RECURSION_LIMIT, Config.INTEGRATE_BY_PARTS_RECURSION_LIMIT);
    }

    public int getLimitLhospitalRecursionLimit() {
        return preferences.getInt(KEY_LHOSPITAL_LIMIT, Config.LIMIT_LHOSPITAL_RECURSION_LIMIT);
    }

    public int getMaxAstSize() {
        return preferences.getInt(KEY_MAX_AST_SIZE, EngineSettings.maxAstSize);
    }

    public int getMaxOutputSize() {
        return preferences.getInt(KEY_MAX_OUTPUT_SIZE, Config.MAX_OUTPUT_SIZE);
    }
}
