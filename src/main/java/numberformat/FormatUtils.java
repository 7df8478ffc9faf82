/*
 * Shared helpers for the formatters: a numeric test, the "###0" integer pattern, string repetition
 * and US symbols with a '.' separator.
 */
package numberformat;

import java.math.BigDecimal;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FormatUtils {

    /**
     * A string is numeric exactly when BigDecimal's constructor accepts it, so "1e5" passes while
     * null or "NaN" fail.
     */
    static boolean isNumeric(String s) {
        try {
            new BigDecimal(s);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    static String integerPattern() {
        return "###0";
    }

    public static String repeat(String s, int repeat) {
        StringBuilder sb = new StringBuilder();
        for (int i=0; i<repeat; i++) {
            sb.append(s);
        }
        return sb.toString();
    }

    public static DecimalFormatSymbols decimalSymbols() {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        symbols.setDecimalSeparator('.');
        return symbols;
    }
}
