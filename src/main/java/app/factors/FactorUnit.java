/*
 * Converts values with a single multiplier: convertToBase multiplies by factor and convertFromBase
 * divides by it, with factor staying one until setFactor replaces it.
 */
package app.factors;

import app.units.core.Unit;
import app.units.core.UnitConverter;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FactorUnit extends Unit {
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public BigDecimal convert(BigDecimal value, Unit to) {
        return UnitConverter.convert(value, this, to);
    }

    @Override
    public BigDecimal convertFromBase(BigDecimal value) {
        // Keeps 30 decimal places, rounding HALF_UP; a zero factor throws ArithmeticException.
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    @Override
    public BigDecimal convertToBase(BigDecimal value) {
        return value.multiply(factor);
    }


}
