/*
 * Defines fuel-economy units as pairs of BigDecimal mappings to and from a shared intermediate
 * value, used by UnitConversion. A conversion calls the source unit's fromStandard and then the
 * target unit's toStandard, so each nested class supplies one side of that path. Some units scale
 * the value by fixed factors. The reciprocal ones divide a constant by the value, return zero for
 * zero input, and use one formula in both directions, which is its own inverse. Every division is
 * rounded to 30 decimal places with HALF_UP.
 */
package unitconverter.units;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.units.core.Unit;

public abstract class FuelUnit extends Unit {
    public abstract BigDecimal toStandard(BigDecimal value);

    public abstract BigDecimal fromStandard(BigDecimal value);

    @Override
    public BigDecimal convert(BigDecimal value, Unit to) {
        // The target must also be a FuelUnit; any other Unit makes the cast throw
        // ClassCastException.
        return UnitConversion.convert(value, this, (FuelUnit) to);
    }

    public static class MileUnit extends FuelUnit {
        @Override
        public BigDecimal toStandard(BigDecimal value) {
            // The division is rounded to 30 decimals while fromStandard multiplies exactly, so a
            // round trip can differ in the last places.
            return value.divide(new BigDecimal("1.609344"), 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromStandard(BigDecimal value) {
            return value.multiply(new BigDecimal("1.609344"));
        }
    }

    /**
     * Passes the value through unchanged in both directions.
     */
    public static class IdentityUnit extends FuelUnit {
        @Override
        public BigDecimal toStandard(BigDecimal value) {
            return value;
        }

        @Override
        public BigDecimal fromStandard(BigDecimal value) {
            return value;
        }
    }

    public static class KmPerLiterUnit extends FuelUnit {
        @Override
        public BigDecimal toStandard(BigDecimal value) {
            BigDecimal zero = BigDecimal.ZERO;
            // Zero input returns zero rather than dividing by zero, which would throw
            // ArithmeticException.
            if (zero.compareTo(value) == 0) return zero;
            // Computes 100 / v in both directions: 4 gives 25, and 25 gives back 4.
            return new BigDecimal("100").divide(value, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromStandard(BigDecimal value) {
            BigDecimal zero = BigDecimal.ZERO;
            if (zero.compareTo(value) == 0) return zero;
            return new BigDecimal("100").divide(value, 30, RoundingMode.HALF_UP);
        }
    }

    public static class LitersPer100KmUnit extends FuelUnit {
        @Override
        public BigDecimal toStandard(BigDecimal value) {
            BigDecimal zero = BigDecimal.ZERO;
            if (zero.compareTo(value) == 0) return zero;
            // 160.9344 / 10 = 16.09344, and applying the same formula to 16.09344 returns 10.
            return new BigDecimal("160.9344").divide(value, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromStandard(BigDecimal value) {
            BigDecimal zero = BigDecimal.ZERO;
            if (zero.compareTo(value) == 0) return zero;
            return new BigDecimal("160.9344").divide(value, 30, RoundingMode.HALF_UP);
        }
    }

    public static class ImperialGallonUnit extends FuelUnit {
        @Override
        public BigDecimal toStandard(BigDecimal value) {
            // Multiplies by 4.54609, then divides by 1.609344, so an input of 1.609344 gives
            // 4.54609; fromStandard reverses the two factors.
            return value.multiply(new BigDecimal("4.54609"))
                    .divide(new BigDecimal("1.609344"), 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromStandard(BigDecimal value) {
            return value.multiply(new BigDecimal("1.609344"))
                    .divide(new BigDecimal("4.54609"), 30, RoundingMode.HALF_UP);
        }
    }

    public static class UsGallonUnit extends FuelUnit {
        @Override
        public BigDecimal toStandard(BigDecimal value) {
            // Same shape as the imperial gallon class, with 3.785411784 in place of 4.54609.
            return value.multiply(new BigDecimal("3.785411784"))
                    .divide(new BigDecimal("1.609344"), 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromStandard(BigDecimal value) {
            return value.multiply(new BigDecimal("1.609344"))
                    .divide(new BigDecimal("3.785411784"), 30, RoundingMode.HALF_UP);
        }
    }

    public static class ImperialMpgUnit extends FuelUnit {
        @Override
        public BigDecimal toStandard(BigDecimal value) {
            BigDecimal zero = BigDecimal.ZERO;
            if (zero.compareTo(value) == 0) return zero;
            // The formula is c / (k·v), so applying it twice returns v up to rounding. Here c is
            // 160.9344 and k is 4.54609.
            return new BigDecimal("160.9344").divide(value.multiply(new BigDecimal("4.54609")), 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromStandard(BigDecimal value) {
            BigDecimal zero = BigDecimal.ZERO;
            if (zero.compareTo(value) == 0) return zero;
            return new BigDecimal("160.9344").divide(value.multiply(new BigDecimal("4.54609")), 30, RoundingMode.HALF_UP);
        }
    }

    public static class UsMpgUnit extends FuelUnit {
        @Override
        public BigDecimal toStandard(BigDecimal value) {
            BigDecimal zero = BigDecimal.ZERO;
            if (zero.compareTo(value) == 0) return zero;
            // Same shape as the imperial version, with 3.785411784 as the factor.
            return new BigDecimal("160.9344").divide(value.multiply(new BigDecimal("3.785411784")), 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal fromStandard(BigDecimal value) {
            BigDecimal zero = BigDecimal.ZERO;
            if (zero.compareTo(value) == 0) return zero;
            return new BigDecimal("160.9344").divide(value.multiply(new BigDecimal("3.785411784")), 30, RoundingMode.HALF_UP);
        }
    }
}
