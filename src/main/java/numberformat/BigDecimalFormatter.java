/*
 * Formats a numeric string through DecimalFormat with at most eleven optional fraction digits,
 * using a scientific pattern only when the input's own exponent is 20 or more, or -10 or less.
 * Input that BigDecimal rejects is logged and handed back unchanged.
 */
package numberformat;

import app.util.Logger;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class BigDecimalFormatter {

    public String formatExactly(final String numberString) {
        if (!FormatUtils.isNumeric(numberString)) {
            Logger.logError("BigDecimalFormatter", "formatExactly: not a number '" + numberString + "'");
            return numberString;
        }

        final DecimalFormatSymbols symbols = FormatUtils.decimalSymbols();
        // Eleven '#' marks make every fraction digit optional, so trailing zeros are dropped.
        String pattern = FormatUtils.repeat("#", 11);
        StringBuilder sb;

        if (numberString.contains("E") || numberString.contains("e")) {
            // Use scientific notation for exponents <= -10 or >= 20.
            try {
                final String[] parts = numberString.split("[Ee]");
                BigDecimal exponent = new BigDecimal(parts[1]);

                // For "3E25" the exponent 25 selects the scientific pattern; for "3E5" neither
                // bound holds, so control falls through to the plain pattern below.
                if ((exponent.compareTo(new BigDecimal(20)) >= 0) || (exponent.compareTo(new BigDecimal(-10)) <= 0)) {
                    sb = new StringBuilder("#.");
                    sb.append(pattern);
                    sb.append("E0");
                    return (new DecimalFormat(sb.toString(), symbols)).format(new BigDecimal(numberString));
                }
            } catch (Exception e) {
                Logger.logErrorException("BigDecimalFormatter", e);
                // If throwCause returns, the original string is the fallback result.
                Logger.throwCause(e);
                return numberString;
            }
        }

        // The "###0" integer part keeps at least one digit, so 0.5 is shown with its leading zero.
        sb = new StringBuilder(FormatUtils.integerPattern());
        sb.append(".");
        sb.append(pattern);

        final DecimalFormat decimalFormat = new DecimalFormat(sb.toString(), symbols);
        return decimalFormat.format(new BigDecimal(numberString));
    }
}
