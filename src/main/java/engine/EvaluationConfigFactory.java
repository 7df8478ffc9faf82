/*
 * Builds an EvaluationConfig for an Android Context by delegating to
 * AppSettings.createEvaluationConfig; createConfig is static, so INSTANCE holds no state.
 */
package engine;

import android.content.Context;

import app.config.EvaluationConfig;
import settings.AppSettings;

public final class EvaluationConfigFactory {

    public static final EvaluationConfigFactory INSTANCE = new EvaluationConfigFactory();

    private EvaluationConfigFactory() {}

    public static final EvaluationConfig createConfig(Context context) {
        EvaluationConfig createEvaluationConfig =
                AppSettings.createEvaluationConfig(context);
        return createEvaluationConfig;
    };
}
