/*
 * Units that convert through a shared base by a single factor. toBase multiplies by the factor,
 * and fromBase divides by it at 30 decimal places with half-up rounding. convert passes both units
 * to UnitConverter. Each nested subclass fixes its factor in its constructor through setFactor.
 */
package app.units3;

import app.units.core.Constants;
import app.units.core.Unit;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class ScaledUnit extends Unit {

    /**
     * Defaults to 1, which makes the unit equal to the base until a subclass sets its own factor.
     */
    private BigDecimal factor = BigDecimal.ONE;

    @Override
    public BigDecimal convert(BigDecimal value, Unit targetUnit) {
        // targetUnit must be a ScaledUnit, or the cast throws ClassCastException.
        return UnitConverter.convert(value, this, (ScaledUnit) targetUnit);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        this.factor = factor;
    }

    public BigDecimal fromBase(BigDecimal baseValue) {
        // For example, with factor 9.80665, a base value of 19.6133 gives 2 written with 30
        // decimal places. A zero factor throws ArithmeticException.
        return baseValue.divide(factor, 30, RoundingMode.HALF_UP);
    }

    /**
     * Exact, with no rounding, so the scale grows: 2 times 9.80665 is 19.61330.
     */
    public BigDecimal toBase(BigDecimal value) {
        return value.multiply(factor);
    }

    public static class Unity extends ScaledUnit {

        public Unity() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class Atmosphere extends ScaledUnit {

        public Atmosphere() {
            setFactor(Constants.HUNDREDTH);
        }
    }

    public static class StandardGravity extends ScaledUnit {

        public StandardGravity() {
            // Converting 1 from this unit to StandardGravityMilli goes to base 9.80665, then
            // divides by 0.00980665, giving 1000.
            setFactor(new BigDecimal("9.80665"));
        }
    }

    public static class StandardGravityMilli extends ScaledUnit {

        public StandardGravityMilli() {
            // Equals 9.80665 divided by 1000.
            setFactor(new BigDecimal("0.00980665"));
        }
    }

    public static class Pound extends ScaledUnit {

        public Pound() {
            setFactor(Constants.THOUSAND);
        }
    }

    public static class PoundForceInch extends ScaledUnit {

        public PoundForceInch() {
            setFactor(new BigDecimal("0.1129848290276167"));
        }
    }

    public static class Ounce extends ScaledUnit {

        public Ounce() {
            setFactor(new BigDecimal("0.0421401100938048"));
        }
    }

    public static class FootPoundForce extends ScaledUnit {

        public FootPoundForce() {
            setFactor(new BigDecimal("1.3558179483314004"));
        }
    }

    public static class Calorie extends ScaledUnit {

        public Calorie() {
            setFactor(Constants.TEN);
        }
    }

    public static class StandardGravityCenti extends ScaledUnit {

        public StandardGravityCenti() {
            // Equals 9.80665 divided by 100.
            setFactor(new BigDecimal("0.0980665"));
        }
    }

    public static class StandardGravityMicro extends ScaledUnit {

        public StandardGravityMicro() {
            setFactor(new BigDecimal("0.0000980665"));
        }
    }
}
