/*
 * Rounds a number half up to exactly scale decimal places, padding with zeros; a scale of zero or
 * less gives an integer with no point.
 */
package numberformat;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class FixedFormatter {

    public String format(Number number, int scale) {
        StringBuilder pattern = new StringBuilder(FormatUtils.integerPattern() + (scale > 0 ? "." : ""));
        for (int i=0; i<scale; i++) {
            pattern.append("0");
        }
        final DecimalFormat formatter = new DecimalFormat(pattern.toString(), FormatUtils.decimalSymbols());
        formatter.setRoundingMode(RoundingMode.HALF_UP);
        String str = formatter.format(number);

        // Canonicalize
        if (str.matches("^-0(\\.0+)?$")) {
            str = str.substring(1);
        }
        return str;
    }
}
