package temperature;

import app.error.ErrorCodeException;
import java.math.BigDecimal;

public class TemperatureConverter {
    /**
     * Convert a temperature from one scale to another by way of the base scale.
     *
     * @param value         temperature in the units of baseUnit
     * @param baseUnit      current units
     * @param convertedUnit units to convert to
     * @return converted value
     * @throws ErrorCodeException with code -3 if value is below the zero point of baseUnit
     */
    public static BigDecimal convert(BigDecimal value, TemperatureScale baseUnit, TemperatureScale convertedUnit) {

        // A value equal to the zero point is accepted. Only the source scale's bound is checked,
        // never the result's, and a null value throws NullPointerException here.
        if (value.compareTo(baseUnit.getZeroPoint()) < 0) {
            throw new ErrorCodeException(-3);
        }

        // The source's toCelsius runs first, then the target's fromCelsius.
        BigDecimal conversionResult = convertedUnit.fromCelsius(baseUnit.toCelsius(value));
        // results equal to zero at any scale are returned as plain BigDecimal.ZERO
        if (conversionResult.compareTo(BigDecimal.ZERO) == 0) {
            // compareTo ignores scale, so this also catches zeros such as 0E-30 from the
            // fixed-scale divisions.
            conversionResult = BigDecimal.ZERO;
        }
        return conversionResult;
    }
}
