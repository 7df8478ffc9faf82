/*
 * Formats a number in engineering notation: the pattern allows up to three integer digits,
 * precision optional fraction digits and an exponent, which DecimalFormat then keeps to multiples
 * of three. A precision of zero or less drops the fraction part; SiPrefixFormatter reads the
 * exponent this returns.
 */
package numberformat;

import app.util.Logger;

import java.text.DecimalFormat;

class EngineerFormatter {

    public String format(Number number, int precision) {
        StringBuilder pattern;
        if (precision <= 0) {
            pattern = new StringBuilder("###");
        } else {
            pattern = new StringBuilder("###.");
            for (int i=0; i<precision; i++) {
                pattern.append("#");
            }
        }
        pattern.append("E0");

        final DecimalFormat formatter = new DecimalFormat(pattern.toString());
        formatter.setDecimalFormatSymbols(FormatUtils.decimalSymbols());
        String result = formatter.format(number);

        if (Logger.loggingEnabled) Logger.logStdout(
                "EngineerFormatter", "formatEng() returned: " + result);

        // A value needing no exponent, such as "12.5E0", comes back as "12.5".
        if (result.endsWith("E0")) {
            // Compact the output if there is no exponent.
            final int index = result.length() - "E0".length();
            result = result.substring(0, index);
        }
        return result;
    }
}
