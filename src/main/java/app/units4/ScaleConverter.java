/*
 * Converts between scale units by multiplying by the source factor and dividing by the target's,
 * collapsing any zero result to BigDecimal.ZERO.
 */
package app.units4;

import java.math.BigDecimal;

public class ScaleConverter {
    public static BigDecimal convert(BigDecimal value, ScaleUnit from, ScaleUnit to) {
        if (from != to)
            value = to.divideByFactor(from.multiplyByFactor(value));
        var ZERO = BigDecimal.ZERO;
        return ZERO.compareTo(value) == 0 ? ZERO : value; // any zero becomes plain BigDecimal.ZERO
    }
}
