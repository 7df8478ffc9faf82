/*
 * Rømer scales Celsius by 21/40 and then adds 7.5, and toCelsius undoes both steps in reverse
 * order. Each division rounds half-up at 30 decimal places.
 */
package temperature;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Rømer's temperature scale
 */
public class Romer extends TemperatureScale {
    /**
     * Lowest accepted Rømer value: -273.15 × 21/40 + 7.5 = -135.90375, kept to two places.
     */
    private BigDecimal zeroPoint = new BigDecimal("-135.90");
    private BigDecimal numerator = BigDecimal.valueOf(21);
    private BigDecimal denominator = BigDecimal.valueOf(40);
    private BigDecimal offset = new BigDecimal("7.5");

    @Override
    public BigDecimal fromCelsius(BigDecimal value) {
        // Scaling comes before the offset: fromCelsius(100) = 100 × 21/40 + 7.5 = 60.
        return value.multiply(numerator).divide(denominator, 30, RoundingMode.HALF_UP).add(offset);
    }

    @Override
    public BigDecimal getZeroPoint() {
        return zeroPoint;
    }

    @Override
    public BigDecimal toCelsius(BigDecimal value) {
        // The offset is removed before scaling, mirroring fromCelsius: (60-7.5)*40/21 = 100. Dividing
        // by 21 needs the fixed scale.
        return value.subtract(offset).multiply(denominator).divide(numerator, 30, RoundingMode.HALF_UP);
    }
}
