/*
 * Celsius is the base scale every conversion passes through, so both conversion methods return
 * their input unchanged.
 */
package temperature;

import java.math.BigDecimal;

public class Celsius extends TemperatureScale {

    /**
     * Lowest accepted Celsius value, which TemperatureConverter checks before converting.
     */
    private final BigDecimal zeroPoint = new BigDecimal("-273.15");

    @Override
    public BigDecimal fromCelsius(BigDecimal value) {
        return value;
    }

    @Override
    public BigDecimal getZeroPoint() {
        return zeroPoint;
    }

    @Override
    public BigDecimal toCelsius(BigDecimal value) {
        return value;
    }
}
