/*
 * Converts engineering notation into SI prefix form. prefixes and exponents are parallel arrays,
 * and exponentOf looks a prefix up, returning 0 when it is absent.
 */
package numberformat;

public class SiPrefixFormatter {

    protected static final String[] prefixes = {
            "y", "z", "a", "f", "p", "n", "\u00b5", "m", "",
            "k", "M", "G", "T", "P", "E", "Z", "Y"};

    protected static final int[] exponents = {
            -24, -21, -18, -15, -12, -9, -6, -3, 0,
            3, 6, 9, 12, 15, 18, 21, 24};

    public static int exponentOf(final String prefix) {
        for (int i=0; i<prefixes.length; i++) {
            if (prefixes[i].equals(prefix)) return exponents[i];
        }
        return 0;
    }

    public String format(Number number, int precision) {
        if (number.doubleValue() == 0) {
            // Special-case zero
            return DisplayFormatter.formatEngineering(number, precision);
        }
        String str = DisplayFormatter.formatEngineering(number, precision);

        if (!str.contains("E")) {
            return str;
        }
        int index = str.indexOf("E");
        int exponent = Integer.parseInt(str.substring(index + 1));
        // The engineering exponent is a multiple of three, so dividing by 3 and adding 8 (the
        // index of the empty prefix) gives the prefix index: "1.5E3" maps to 9, giving "1.5k";
        // "2E-6" maps to 6, the micro sign. Indices outside the array keep the E form.
        exponent = (exponent / 3) + 8;

        if (exponent >= 0 && exponent < prefixes.length) {
            str = str.substring(0, str.indexOf("E")) + prefixes[exponent];
        }
        return str;
    }
}
