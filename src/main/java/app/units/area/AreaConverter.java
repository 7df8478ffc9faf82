/*
 * Converts an area value between two scales by way of the base unit.
 */
package app.units.area;

import java.math.BigDecimal;

public class AreaConverter {

    public static BigDecimal convert(BigDecimal value,
                                     UnitScale source,
                                     UnitScale target) {
        if (source != target) {
            BigDecimal base = source.toBase(value);
            value = target.fromBase(base);
        }
        // compareTo ignores scale, so a zero result such as 0E-30 comes back as plain ZERO.
        if (BigDecimal.ZERO.compareTo(value) == 0) {
            return BigDecimal.ZERO;
        } else {
            return value;
        }
    }
}
