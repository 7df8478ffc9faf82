package scale.units;

import java.math.BigDecimal;

public class ScaleConverter {
    /**
     * Converts a value from one scaled unit to another
     */
    public static BigDecimal convert(BigDecimal input, ScaledUnit from, ScaledUnit to) {
        BigDecimal result = input;
        if (from != to) {
            // When both units use a base scale, convert through it
            // instead of through their own scales
            if (from.isUsesBase() && to.isUsesBase()) {
                result = to.fromBaseScale(from.toBaseScale(input));
            } else {
                // Convert through the units' own scales
                result = to.fromScale(from.toScale(input));
            }
        }
        // Any zero value, whatever its scale, becomes plain zero
        if (BigDecimal.ZERO.compareTo(result) == 0) {
            result = BigDecimal.ZERO;
        }
        return result;
    }

}
