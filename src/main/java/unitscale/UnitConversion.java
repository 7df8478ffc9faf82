package unitscale;

import java.math.BigDecimal;

/**
 * Converts numbers between two scales of the same unit class: length, time, etc.
 */
public class UnitConversion {

    /**
     * @param value a number in the source unit
     * @param from the source unit scale
     * @param to the destination unit scale
     * @return the number in the destination unit
     */
    public static BigDecimal convertUnits(BigDecimal value, UnitScale from, UnitScale to) {
        // Identity comparison: only the same instance skips arithmetic. Otherwise the result is
        // value / from.factor * to.factor, so 5 with from 1000 and to 1 gives 0.005 at scale 30.
        if (from != to) {
            value = to.scaleUp(from.scaleDown(value));
        }
        // Normalize any zero value to BigDecimal.ZERO.
        if (BigDecimal.ZERO.compareTo(value) == 0) {
            value = BigDecimal.ZERO;
        }
        return value;
    }
}
