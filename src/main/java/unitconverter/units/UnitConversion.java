/*
 * Converts a value between two fuel units through their shared intermediate value.
 */
package unitconverter.units;

import java.math.BigDecimal;

public class UnitConversion {
    public static BigDecimal convert(BigDecimal value, FuelUnit from, FuelUnit to) {
        // Compares references, so passing the same unit instance returns the input unchanged.
        if (from != to) {
            final BigDecimal standard = from.fromStandard(value);
            value = to.toStandard(standard);
        }
        BigDecimal zero = BigDecimal.ZERO;
        // Any zero, such as 0.000, comes back as BigDecimal.ZERO.
        if (zero.compareTo(value) == 0) return zero;
        return value;
    }
}
