/*
 * Converts a value through the base value of the source unit and then the target unit. It skips
 * that step when both arguments are the same instance, and in every case turns any zero into plain
 * zero.
 */
package app.units3;

import java.math.BigDecimal;

public class UnitConverter {

    public static BigDecimal convert(BigDecimal t, ScaledUnit sourceUnit, ScaledUnit targetUnit) {
        // This is an identity check, not equals. Two separate Unity objects still go through the
        // base and come back at 30-decimal scale.
        if (sourceUnit != targetUnit) {
            BigDecimal baseValue = sourceUnit.toBase(t);
            t = targetUnit.fromBase(baseValue);
        }
        BigDecimal zero = BigDecimal.ZERO;
        // normalize any zero (e.g. 0E-30) to plain zero
        if (zero.compareTo(t) == 0) {
            t = zero;
        }

        return t;
    }

}
