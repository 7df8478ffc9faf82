/*
 * Converts through the base unit only when from and to are different objects; the same instance
 * returns the value as given, apart from zero normalization.
 */
package app.units.core;

import java.math.BigDecimal;

public class UnitConverter {

    public static BigDecimal convert(BigDecimal value, Unit from, Unit to) {
        if (from != to) {
            value = to.convertFromBase(from.convertToBase(value));
        }
        // Normalize any zero value (e.g. 0.000) to BigDecimal.ZERO
        if (BigDecimal.ZERO.compareTo(value) == 0) {
            value = BigDecimal.ZERO;
        }
        return value;
    }
}
