/*
 * Formats a number in scientific notation with one integer digit and precision fixed fraction
 * digits, then strips trailing mantissa zeros and a zero exponent. For 5 at precision 3 the
 * pattern "0.000E0" gives "5.000E0", trimming gives "5E0", and the final check returns "5".
 */
package numberformat;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class ScientificFormatter {

    public String format(final Number number, final int precision) {
        StringBuilder pattern;
        // A precision of zero or less leaves no fraction: the pattern becomes "0E0".
        if (precision <= 0) {
            pattern = new StringBuilder("0");
        } else {
            pattern = new StringBuilder("0.");
            for (int i=0; i<precision; i++) {
                pattern.append("0");
            }
        }
        pattern.append("E0");

        // setup formats
        final DecimalFormatSymbols symbols = FormatUtils.decimalSymbols();
        DecimalFormat formatter = new DecimalFormat(pattern.toString(), symbols);

        // format the decimal
        String str = formatter.format(number);

        if (str.contains("E") || str.contains("e")) {
            // Trim trailing zeros of the mantissa, for example
            // "1.00000E1" becomes "1E1"
            final String[] parts = str.split("[Ee]");
            if (parts.length == 2) {
                String fraction = parts[0];
                String exponent = parts[1];
                if (fraction.contains(".")) {
                    while (fraction.endsWith("0")) {
                        fraction = fraction.substring(0, fraction.length() - 1);
                    }
                    if (fraction.endsWith(".")) {
                        fraction = fraction.substring(0, fraction.length() - 1);
                    }
                }
                // The exponent keeps its sign and the marker is always an upper-case E, so
                // "1.20E-3" becomes "1.2E-3".
                str = fraction + "E" + exponent;
            }
        }

        // canonicalize
        if (str.equals("0E1")) {
            str = "0";
        }
        if (str.endsWith("E0")) {
            str = str.substring(0, str.length() - "E0".length());
        }
        return str;
    }
}
