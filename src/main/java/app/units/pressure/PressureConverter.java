/*
 * Converts a pressure by scaling it into the base unit with from's factor and out with to's; the
 * check compares instances, so two separate Pascal objects still convert.
 */
package app.units.pressure;

import java.math.BigDecimal;

public class PressureConverter {

    public static BigDecimal convert(BigDecimal value, PressureUnit from, PressureUnit to) {
        if (from != to) {
            value = to.fromBase(from.toBase(value));
        }
        // Normalize any zero value (e.g. 0.000) to BigDecimal.ZERO
        if (BigDecimal.ZERO.compareTo(value) == 0) {
            value = BigDecimal.ZERO;
        }
        return value;
    }
}
