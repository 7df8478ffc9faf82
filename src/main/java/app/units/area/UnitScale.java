/*
 * Area units that each carry a single factor: toBase multiplies a value by it and fromBase divides
 * by it. AreaConverter chains the two whenever source and target are different instances. Each
 * nested subclass sets its factor in its constructor.
 */
package app.units.area;

import app.units.core.Unit;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class UnitScale extends Unit {
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public BigDecimal convert(BigDecimal value, Unit targetUnit) {
        // The target must be a UnitScale; any other Unit throws ClassCastException.
        return AreaConverter.convert(value, this, (UnitScale) targetUnit);
    }

    @Override
    public void setFactor(BigDecimal value) {
        this.factor = value;
    }

    public BigDecimal fromBase(BigDecimal baseValue) {
        // The quotient is rounded half-up to 30 decimal places: 20000 in Base converted to Hectare
        // is 20000 / 10000 = 2, held at scale 30. A zero factor throws ArithmeticException.
        return baseValue.divide(factor, 30, RoundingMode.HALF_UP);
    }

    public BigDecimal toBase(BigDecimal value) {
        return value.multiply(factor);
    }

    public static class Base extends UnitScale {
        public Base() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class Meter extends UnitScale {
        public Meter() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class Hectare extends UnitScale {
        public Hectare() {
            setFactor(new BigDecimal("10000"));
        }
    }

    public static class SquareInch extends UnitScale {
        public SquareInch() {
            setFactor(new BigDecimal("1550.003100048"));
        }
    }

    public static class SquareFoot extends UnitScale {
        public SquareFoot() {
            setFactor(new BigDecimal("10.763910417"));
        }
    }

    public static class Feet extends UnitScale {
        public Feet() {
            setFactor(new BigDecimal("10.763910417"));
        }
    }

    public static class SquareHectometer extends UnitScale {
        public SquareHectometer() {
            setFactor(new BigDecimal("10000"));
        }
    }

}
