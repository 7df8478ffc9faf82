package unitscale;

import app.units.core.Unit;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Describes a units scale factor. Physical units on different scales can be converted:
 * e.g., mm to m can be geometrically scaled.
 */
public class UnitScale extends Unit {

    /**
     * The default factor of 1 makes every conversion an identity.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public BigDecimal convertFromBase(BigDecimal number) {
        // Divides to 30 decimal places, HALF_UP, so 1500 with factor 1000 gives 1.5 followed by 29
        // zeros. A zero factor throws ArithmeticException.
        return number.divide(this.factor, 30, RoundingMode.HALF_UP);
    }

    @Override
    public BigDecimal convertToBase(BigDecimal number) {
        return number.multiply(this.factor);
    }

    @Override
    public BigDecimal convert(BigDecimal number, Unit to) {
        // Any target that is not a UnitScale throws ClassCastException.
        return UnitConversion.convertUnits(number, this, (UnitScale) to);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    /*
     * Divides a value by this unit's scale factor.
     */
    public BigDecimal scaleDown(BigDecimal number) {
        return number.divide(this.factor, 30, RoundingMode.HALF_UP);
    }

    public BigDecimal scaleUp(BigDecimal number) {
        return number.multiply(this.factor);
    }
}
