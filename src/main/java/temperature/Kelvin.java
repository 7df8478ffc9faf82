/*
 * Kelvin converts to and from Celsius by adding or subtracting one fixed offset, using exact
 * BigDecimal addition with no division or rounding.
 */
package temperature;

import java.math.BigDecimal;

public class Kelvin extends TemperatureScale {
    /**
     * Zero because the scale starts at absolute zero, so TemperatureConverter rejects any negative
     * Kelvin input.
     */
    private BigDecimal zeroPoint = BigDecimal.ZERO;
    /**
     * Both directions share this offset, so toCelsius(273.15) is 0 and fromCelsius(0) is 273.15.
     */
    private BigDecimal kelvinOffset = new BigDecimal("273.15");

    @Override
    public BigDecimal fromCelsius(BigDecimal value) {
        return value.add(kelvinOffset);
    }

    @Override
    public BigDecimal getZeroPoint() {
        return zeroPoint;
    }

    @Override
    public BigDecimal toCelsius(BigDecimal value) {
        return value.subtract(kelvinOffset);
    }
}
