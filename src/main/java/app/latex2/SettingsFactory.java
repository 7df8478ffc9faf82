/*
 * Builds Settings either from an engine alone or from a FormatSettings, whose style supplies the
 * engine and whose symbols supply the decimal separator. For NCALCFX, the writer is replaced with
 * one whose separators come from SymbolNames with a backslash in front.
 */
package app.latex2;

import app.functions.SymbolNames;
import formatting.FormatSettings;
import formatting.NumberSymbols;

import rendering.NumberFormatSettings;

public class SettingsFactory {

    private static void applyNcalcfxDefaults(Settings settings) {
        NumberFormatSettings writer = new NumberFormatSettings("\\" + SymbolNames.decimalSep, null, null);
        writer.setExponentSymbol("\\" + SymbolNames.exponentialE);
        settings.setWriter(writer);
    }

    public static Settings create(MathEngine engine) {
        Settings settings = new Settings(engine);
        if (engine == MathEngine.NCALCFX) {
            applyNcalcfxDefaults(settings);
        }
        return settings;
    }

    public static Settings createFrom(FormatSettings fromFormat) {
        NumberSymbols nSymbols = fromFormat.getSymbols();

        // getStyle returns the MathEngine that the new Settings is built around.
        Settings settings = new Settings(fromFormat.getStyle());
        settings.getWriter().setDecimalSeparator(nSymbols.getDecimalSeparator());

        // This runs after the decimal separator is set. For NCALCFX it swaps in a whole new
        // writer, so the separator copied from fromFormat does not remain in the result.
        if (fromFormat.getStyle() == MathEngine.NCALCFX) {
            applyNcalcfxDefaults(settings);
        }

        return settings;
    }
}
