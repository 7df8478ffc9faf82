package calc.units;

import java.math.BigDecimal;

public class EnergyUnitConverter {

    public static BigDecimal convert(BigDecimal bigDecimal, EnergyUnit fromUnit, EnergyUnit toUnit) {
        // This compares references. Only the identical instance returns the input unchanged and
        // unscaled.
        if (fromUnit != toUnit) {
            bigDecimal = toUnit.fromBase(fromUnit.toBase(bigDecimal));
        }
        // Any zero result, whatever its scale, is returned as BigDecimal.ZERO.
        BigDecimal zero = BigDecimal.ZERO;
        return zero.compareTo(bigDecimal) == 0 ? zero : bigDecimal;
    }
}
