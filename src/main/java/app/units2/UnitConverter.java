package app.units2;

import java.math.BigDecimal;

/**
 * Configured to convert units using
 * conversion methods written into the units.
 *
 */
public class UnitConverter {

    /**
     * Converts through the base unit. For example, 1 acre to square feet is 4046.8564224 /
     * 0.09290304 = 43560 at scale 30.
     */
    public static BigDecimal convert(BigDecimal value, UnitConversion from, UnitConversion to) {

        BigDecimal newValue = to.fromBase(from.toBase(value));

        // normalize any zero result to BigDecimal.ZERO

        BigDecimal zero = BigDecimal.ZERO;

        // compareTo ignores scale, so a zero such as 0E-30 comes back as plain BigDecimal.ZERO.
        return zero.compareTo(newValue) == 0 ? zero : newValue;

    }

}
