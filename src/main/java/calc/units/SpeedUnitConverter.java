package calc.units;

import java.math.BigDecimal;

public class SpeedUnitConverter {

    public static BigDecimal convert(BigDecimal bigDecimal, SpeedUnit fromUnit, SpeedUnit toUnit) {
        // This compares references. Equal factors on different instances still produce a 30-place
        // result.
        if (fromUnit != toUnit) {
            bigDecimal = toUnit.fromBase(fromUnit.toBase(bigDecimal));
        }
        // Any zero result, whatever its scale, is returned as BigDecimal.ZERO.
        BigDecimal zero = BigDecimal.ZERO;
        return zero.compareTo(bigDecimal) == 0 ? zero : bigDecimal;
    }
}
