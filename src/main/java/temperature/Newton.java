package temperature;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Newton's temperature scale
 */
public class Newton extends TemperatureScale {

    private BigDecimal zeroPoint = new BigDecimal("-90.14");
    private BigDecimal denominator = BigDecimal.valueOf(100);
    private BigDecimal numerator = BigDecimal.valueOf(33);

    @Override
    public BigDecimal fromCelsius(BigDecimal value) {
        // For example, 100*33/100 = 33. Division by 100 is exact, but the result still carries
        // scale 30.
        return value.multiply(numerator).divide(denominator, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal getZeroPoint() {
        return zeroPoint;
    }

    @Override
    public BigDecimal toCelsius(BigDecimal value) {
        // Dividing by 33 usually does not terminate, so the fixed scale of 30 avoids an
        // ArithmeticException; toCelsius(33) is 100.
        return value.multiply(denominator).divide(numerator, 30, RoundingMode.HALF_UP);
    }
}
