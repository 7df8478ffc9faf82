package formatting;

import app.latex2.MathEngine;

/**
 * Factory class to get FormatSettings for each style of MathEngine
 */
public class FormatSettingsFactory {

    private static void applyCalcFxDefaults(FormatSettings newSettings) {
        newSettings.setUseScientific(false);
        newSettings.setTrimZeros(false);
        newSettings.setUseGrouping(false);
        newSettings.setPrecision(171); // separate precision for calcFx
    }

    /**
     * Only NCALCFX gets extra values, applied after construction so they override the
     * constructor's; other styles keep the FormatSettings defaults.
     */
    public static FormatSettings createSettings(MathEngine style) {
        final FormatSettings newSettings = new FormatSettings(style);
        if (style == MathEngine.NCALCFX) {
            applyCalcFxDefaults(newSettings);
        }
        return newSettings;
    }
}
