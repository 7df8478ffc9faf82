package angle.units;

import java.math.BigDecimal;

public class AngleConverter {
    public static BigDecimal convert(BigDecimal input, AngleUnit from, AngleUnit to) {
        BigDecimal result = input;
        // Only the same instance passes through unchanged; two instances of one class still
        // convert and gain a 30-place scale.
        if (from != to) {
            // Convert to base
            result = from.toBase(input);
            // Convert to final
            result = to.fromBase(result);
        }
        // Any zero value, whatever its scale, becomes plain zero
        if (BigDecimal.ZERO.compareTo(result) == 0) {
            result = BigDecimal.ZERO;
        }
        return result;
    }
}
