package temperature;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Fahrenheit extends TemperatureScale {

    private BigDecimal zeroPoint = new BigDecimal("-459.67");
    private BigDecimal offset = BigDecimal.valueOf(32);
    private BigDecimal denominator = BigDecimal.valueOf(5);
    private BigDecimal numerator = BigDecimal.valueOf(9);

    @Override
    public BigDecimal fromCelsius(BigDecimal value) {
        // The fixed scale of 30 with HALF_UP keeps divide from throwing on quotients that do not
        // terminate; e.g. 100*9/5+32 = 212.
        return value.multiply(numerator).divide(denominator, 30, RoundingMode.HALF_UP).add(offset);
    }

    @Override
    public BigDecimal getZeroPoint() {
        return zeroPoint;
    }

    @Override
    public BigDecimal toCelsius(BigDecimal value) {
        // This undoes fromCelsius: (212-32)*5/9 = 100. Dividing by 9 rounds at the 30th decimal
        // place, so a round trip can differ in the last digit.
        return value.subtract(offset).multiply(denominator).divide(numerator, 30, RoundingMode.HALF_UP);
    }
}
