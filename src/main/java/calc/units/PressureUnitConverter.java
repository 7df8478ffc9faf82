package calc.units;

import java.math.BigDecimal;

public class PressureUnitConverter {

    public static BigDecimal convert(BigDecimal bigDecimal, PressureUnit fromUnit, PressureUnit toUnit) {
        // This compares references. Only the identical instance skips the 30-place division.
        if (fromUnit != toUnit) {
            bigDecimal = toUnit.fromBase(fromUnit.toBase(bigDecimal));
        }
        // Any zero result, whatever its scale, is returned as BigDecimal.ZERO.
        BigDecimal zero = BigDecimal.ZERO;
        return zero.compareTo(bigDecimal) == 0 ? zero : bigDecimal;
    }
}
