package temperature;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The Rankine scale starts at 0° for the absolute zero point similar to Kelvin.
 */
public class Rankine extends TemperatureScale {

    private BigDecimal zeroPoint = BigDecimal.ZERO;
    private BigDecimal kelvinOffset = new BigDecimal("273.15");
    private BigDecimal rankineOffset = new BigDecimal("491.67");
    private BigDecimal denominator = BigDecimal.valueOf(5);
    private BigDecimal numerator = BigDecimal.valueOf(9);


    @Override
    public BigDecimal fromCelsius(BigDecimal value) {
        // The offset is added before scaling: fromCelsius(0) = 273.15*9/5 = 491.67. That equals
        // rankineOffset, so toCelsius inverts it.
        return value.add(kelvinOffset).multiply(numerator).divide(denominator, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal getZeroPoint() {
        return zeroPoint;
    }

    @Override
    public BigDecimal toCelsius(BigDecimal value) {
        // The subtraction must come before scaling, so toCelsius(491.67) = 0.
        return value.subtract(rankineOffset).multiply(denominator).divide(numerator, 30, RoundingMode.HALF_UP);
    }
}
