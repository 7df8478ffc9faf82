/*
 * Converts a value between two scales via their shared base value, skipping the round trip when
 * both are the same scale object.
 */
package app.unit.density;

import java.math.BigDecimal;

public class UnitConversion {
    public static BigDecimal convert(BigDecimal value, UnitScale from, UnitScale to) {

        if (from != to) {
            BigDecimal base = from.toBase(value);
            value = to.fromBase(base);
        }

        // compareTo ignores scale, so a zero result such as 0E-30 from fromBase is replaced by
        // plain BigDecimal.ZERO.
        if (BigDecimal.ZERO.compareTo(value) == 0) {
            value = BigDecimal.ZERO;
        }
        return value;
    }
}
