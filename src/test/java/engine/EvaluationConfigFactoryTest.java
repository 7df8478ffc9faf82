/*
 * Checks that preferences written through AppSettings reach the EvaluationConfig built by
 * EvaluationConfigFactory. It also checks that EngineConfigurator.applySettings copies the stored
 * recursion limit into both the engine's Config and EngineSettings statics. Robolectric provides
 * the application context and its shared preferences.
 */
package engine;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;

import app.config.AngleUnit;
import app.config.CalculateType;
import app.config.EngineSettings;
import app.config.EvaluationConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.matheclipse.core.basic.Config;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class EvaluationConfigFactoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void configFollowsThePreferences() {
        AppSettings settings = new AppSettings(context);
        // Turning symbolic off is expected to give a NUMERIC calculate type.
        settings.setSymbolic(false);
        settings.setAngleUnit(AngleUnit.DEGREE);
        EvaluationConfig config = EvaluationConfigFactory.createConfig(context);
        assertEquals(CalculateType.NUMERIC, config.getCalculateType());
        assertEquals(AngleUnit.DEGREE, config.getAngleUnit());
    }

    @Test
    public void engineLimitsFollowThePreferences() {
        int recursion = Config.DEFAULT_RECURSION_LIMIT;
        // The key is written straight into the default preferences, and commit is synchronous, so
        // the AppSettings made next reads 77.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("pref_key_recursion_limit", 77).commit();
        try {
            EngineConfigurator.applySettings(new AppSettings(context));
            assertEquals(77, Config.DEFAULT_RECURSION_LIMIT);
            assertEquals(77, EngineSettings.recursionLimit);
        } finally {
            Config.DEFAULT_RECURSION_LIMIT = recursion;
            EngineSettings.recursionLimit = recursion;
        }
    }
}
