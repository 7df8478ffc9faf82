package calc.units;

import java.math.BigDecimal;

public class LinearUnitConverter {

    public static BigDecimal convert(BigDecimal bigDecimal, LinearUnit fromUnit, LinearUnit toUnit) {
        // This compares references. Only the same instance skips the 30-place division; two
        // instances of one class do not.
        if (fromUnit != toUnit) {
            bigDecimal = toUnit.fromBase(fromUnit.toBase(bigDecimal));
        }
        // Any zero result, whatever its scale, is returned as BigDecimal.ZERO.
        BigDecimal zero = BigDecimal.ZERO;
        return zero.compareTo(bigDecimal) == 0 ? zero : bigDecimal;
    }
}
