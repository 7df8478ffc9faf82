/*
 * Réaumur relates to Celsius by the factor 4/5 with no offset. fromCelsius multiplies by 4 then
 * divides by 5, and toCelsius applies the factors in reverse.
 */
package temperature;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Réaumur's temperature scale
 */
public class Reaumur extends TemperatureScale {

    /**
     * Lowest accepted Réaumur value: -273.15 × 4/5 = -218.52.
     */
    private BigDecimal zeroPoint = new BigDecimal("-218.52");
    private BigDecimal numerator = BigDecimal.valueOf(4);
    private BigDecimal denominator = BigDecimal.valueOf(5);

    @Override
    public BigDecimal fromCelsius(BigDecimal value) {
        // The result carries 30 decimal places, so fromCelsius(100) gives 80 followed by trailing
        // zeros.
        return value.multiply(numerator).divide(denominator, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal getZeroPoint() {
        return zeroPoint;
    }

    @Override
    public BigDecimal toCelsius(BigDecimal value) {
        // This undoes fromCelsius: 80*5/4 = 100.
        return value.multiply(denominator).divide(numerator, 30, RoundingMode.HALF_UP);
    }
}
