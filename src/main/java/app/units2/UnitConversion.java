package app.units2;

import app.units.core.Unit;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Area units that convert through a common base unit.
 *
 */
public abstract class UnitConversion extends Unit {

    /**
     * to is cast to UnitConversion, so passing any other Unit throws ClassCastException.
     */
    @Override
    public BigDecimal convert(BigDecimal value, Unit to) {

        return UnitConverter.convert(value, this, (UnitConversion) to);

    }

    /**
     * Must be the exact inverse of fromBase. IdentityUnit is the base, with a factor of 1.
     */
    public abstract BigDecimal toBase(BigDecimal value);

    public abstract BigDecimal fromBase(BigDecimal value);

    public static class IdentityUnit extends UnitConversion {

        @Override
        public BigDecimal toBase(BigDecimal value) {

            return value;

        }

        @Override
        public BigDecimal fromBase(BigDecimal value) {

            return value;

        }

    }

    /**
     * One unit is 10^-6 base units. toBase divides at scale 30, so 5000000 gives 5 followed by 30
     * decimal places of zeros. fromBase multiplies exactly and keeps the input scale.
     */
    public static class Scale1eMinus6 extends UnitConversion {

        private final int exponent;

        public Scale1eMinus6() {

            this.exponent = 6;

        }

        /**
         * Converts a value from this unit to the base unit.
         *
         * @param value The value to convert.
         * @return The value in the base unit.
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {

            return value.divide(BigDecimal.TEN.pow(exponent), 30, RoundingMode.HALF_UP);

        }

        /**
         * Converts a value from the base unit to this unit.
         *
         * @param value The value to convert.
         * @return The value in this unit.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) {

            return value.multiply(BigDecimal.TEN.pow(exponent));

        }

    }

    /**
     * One unit is 10^-4 base units; for example, 20000 becomes 2 in base units.
     */
    public static class Scale1eMinus4 extends UnitConversion {

        private final int exponent;

        public Scale1eMinus4() {

            this.exponent = 4;

        }

        /**
         * Converts a value from this unit to the base unit.
         *
         * @param value The value to convert.
         * @return The value in the base unit.
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {

            return value.divide(BigDecimal.TEN.pow(exponent), 30, RoundingMode.HALF_UP);

        }

        /**
         * Converts a value from the base unit to this unit.
         *
         * @param value The value to convert.
         * @return The value in this unit.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) {

            return value.multiply(BigDecimal.TEN.pow(exponent));

        }

    }

    /**
     * Same exponent as Scale1e2 but the opposite direction: toBase divides by 100, so 250 becomes
     * 2.5 at scale 30.
     */
    public static class Scale1eMinus2 extends UnitConversion {

        private final int exponent;

        public Scale1eMinus2() {

            this.exponent = 2;

        }

        /**
         * Converts a value from this unit to the base unit.
         *
         * @param value The value to convert.
         * @return The value in the base unit.
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {

            return value.divide(BigDecimal.TEN.pow(exponent), 30, RoundingMode.HALF_UP);

        }

        /**
         * Converts a value from the base unit to this unit.
         *
         * @param value The value to convert.
         * @return The value in this unit.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) {

            return value.multiply(BigDecimal.TEN.pow(exponent));

        }

    }

    /**
     * One unit is 100 base units. toBase multiplies exactly, so 3 becomes 300. fromBase divides at
     * scale 30.
     */
    public static class Scale1e2 extends UnitConversion {

        private final int exponent;

        public Scale1e2() {

            this.exponent = 2;

        }

        /**
         * Converts a value from this unit to the base unit.
         *
         * @param value The value to convert.
         * @return The value in the base unit.
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {

            return value.multiply(BigDecimal.TEN.pow(exponent));

        }

        /**
         * Converts a value from the base unit to this unit.
         *
         * @param value The value to convert.
         * @return The value in this unit.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) {

            return value.divide(BigDecimal.TEN.pow(exponent), 30, RoundingMode.HALF_UP);

        }

    }

    /**
     * One unit is 1000 base units; 0.5 becomes 500.
     */
    public static class Scale1e3 extends UnitConversion {

        private final int exponent;

        public Scale1e3() {

            this.exponent = 3;

        }

        /**
         * Converts a value from this unit to the base unit.
         *
         * @param value The value to convert.
         * @return The value in the base unit.
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {

            return value.multiply(BigDecimal.TEN.pow(exponent));

        }

        /**
         * Converts a value from the base unit to this unit.
         *
         * @param value The value to convert.
         * @return The value in this unit.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) {

            return value.divide(BigDecimal.TEN.pow(exponent), 30, RoundingMode.HALF_UP);

        }

    }

    /**
     * One unit is 10^4 base units; 2 becomes 20000.
     */
    public static class Scale1e4 extends UnitConversion {

        private final int exponent;

        public Scale1e4() {

            this.exponent = 4;

        }

        /**
         * Converts a value from this unit to the base unit.
         *
         * @param value The value to convert.
         * @return The value in the base unit.
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {

            return value.multiply(BigDecimal.TEN.pow(exponent));

        }

        /**
         * Converts a value from the base unit to this unit.
         *
         * @param value The value to convert.
         * @return The value in this unit.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) {

            return value.divide(BigDecimal.TEN.pow(exponent), 30, RoundingMode.HALF_UP);

        }

    }

    /**
     * One unit is 10^6 base units; 1.5 becomes 1500000.
     */
    public static class Scale1e6 extends UnitConversion {

        private final int exponent;

        public Scale1e6() {

            this.exponent = 6;

        }

        /**
         * Converts a value from this unit to the base unit.
         *
         * @param value The value to convert.
         * @return The value in the base unit.
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {

            return value.multiply(BigDecimal.TEN.pow(exponent));

        }

        /**
         * Converts a value from the base unit to this unit.
         *
         * @param value The value to convert.
         * @return The value in this unit.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) {

            return value.divide(BigDecimal.TEN.pow(exponent), 30, RoundingMode.HALF_UP);

        }

    }

    public static class SquareInch extends UnitConversion {

        /**
         * The factor is 0.0254 squared. toBase is exact, but fromBase rounds HALF_UP at 30 decimal
         * places, so round trips can differ in the last place.
         */
        private final BigDecimal factor = new BigDecimal("0.00064516");

        /**
         * Converts a value from this unit to the base unit.
         *
         * @param value The value to convert.
         * @return The value in the base unit.
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {

            return value.multiply(factor);

        }

        /**
         * Converts a value from the base unit to this unit.
         *
         * @param value The value to convert.
         * @return The value in this unit.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) {

            return value.divide(factor, 30, RoundingMode.HALF_UP);

        }

    }

    public static class SquareMil extends UnitConversion {

        /**
         * One millionth of the square inch factor.
         */
        private final BigDecimal factor = new BigDecimal("0.00000000064516");

        /**
         * Converts a value from this unit to the base unit.
         *
         * @param value The value to convert.
         * @return The value in the base unit.
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {

            return value.multiply(factor);

        }

        /**
         * Converts a value from the base unit to this unit.
         *
         * @param value The value to convert.
         * @return The value in this unit.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) {

            return value.divide(factor, 30, RoundingMode.HALF_UP);

        }

    }

    public static class TenthAcre extends UnitConversion {

        /**
         * The acre factor divided by 10.
         */
        private final BigDecimal factor = new BigDecimal("404.68564224");

        /**
         * Converts a value from this unit to the base unit.
         *
         * @param value The value to convert.
         * @return The value in the base unit.
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {

            return value.multiply(factor);

        }

        /**
         * Converts a value from the base unit to this unit.
         *
         * @param value The value to convert.
         * @return The value in this unit.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) {

            return value.divide(factor, 30, RoundingMode.HALF_UP);

        }

    }

    public static class SquareRod extends UnitConversion {

        /**
         * The acre factor divided by 160: 4046.8564224 / 160 = 25.29285264.
         */
        private final BigDecimal factor = new BigDecimal("25.29285264");

        /**
         * Converts a value from this unit to the base unit.
         *
         * @param value The value to convert.
         * @return The value in the base unit.
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {

            return value.multiply(factor);

        }

        /**
         * Converts a value from the base unit to this unit.
         *
         * @param value The value to convert.
         * @return The value in this unit.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) {

            return value.divide(factor, 30, RoundingMode.HALF_UP);

        }

    }

    public static class SquareFoot extends UnitConversion {

        /**
         * The factor is 0.3048 squared. For example, 10 square feet becomes 0.9290304 in base
         * units.
         */
        private final BigDecimal factor = new BigDecimal("0.09290304");

        /**
         * Converts a value from this unit to the base unit.
         *
         * @param value The value to convert.
         * @return The value in the base unit.
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {

            return value.multiply(factor);

        }

        /**
         * Converts a value from the base unit to this unit.
         *
         * @param value The value to convert.
         * @return The value in this unit.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) {

            return value.divide(factor, 30, RoundingMode.HALF_UP);

        }

    }

    public static class QuarterAcre extends UnitConversion {

        /**
         * The acre factor divided by 4: 4046.8564224 / 4 = 1011.7141056.
         */
        private final BigDecimal factor = new BigDecimal("1011.7141056");

        /**
         * Converts a value from this unit to the base unit.
         *
         * @param value The value to convert.
         * @return The value in the base unit.
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {

            return value.multiply(factor);

        }

        /**
         * Converts a value from the base unit to this unit.
         *
         * @param value The value to convert.
         * @return The value in this unit.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) {

            return value.divide(factor, 30, RoundingMode.HALF_UP);

        }

    }

    public static class SquareYard extends UnitConversion {

        /**
         * Nine times the square foot factor: 9 × 0.09290304 = 0.83612736.
         */
        private final BigDecimal factor = new BigDecimal("0.83612736");

        /**
         * Converts a value from this unit to the base unit.
         *
         * @param value The value to convert.
         * @return The value in the base unit.
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {

            return value.multiply(factor);

        }

        /**
         * Converts a value from the base unit to this unit.
         *
         * @param value The value to convert.
         * @return The value in this unit.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) {

            return value.divide(factor, 30, RoundingMode.HALF_UP);

        }

    }

    public static class HundredSquareFeet extends UnitConversion {

        /**
         * 100 × 0.09290304.
         */
        private final BigDecimal factor = new BigDecimal("9.290304"); // 100ft²

        /**
         * Converts a value from this unit to the base unit.
         *
         * @param value The value to convert.
         * @return The value in the base unit.
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {

            return value.multiply(factor);

        }

        /**
         * Converts a value from the base unit to this unit.
         *
         * @param value The value to convert.
         * @return The value in this unit.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) {

            return value.divide(factor, 30, RoundingMode.HALF_UP);

        }

    }

    public static class Acre extends UnitConversion {

        /**
         * 43560 times the square foot factor.
         */
        private final BigDecimal factor = new BigDecimal("4046.8564224");

        /**
         * Converts a value from this unit to the base unit.
         *
         * @param value The value to convert.
         * @return The value in the base unit.
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {

            return value.multiply(factor);

        }

        /**
         * Converts a value from the base unit to this unit.
         *
         * @param value The value to convert.
         * @return The value in this unit.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) {

            return value.divide(factor, 30, RoundingMode.HALF_UP);

        }

    }

    public static class SquareMile extends UnitConversion {

        /**
         * 640 times the acre factor: 640 × 4046.8564224 = 2589988.110336.
         */
        private final BigDecimal factor = new BigDecimal("2589988.110336");

        /**
         * Converts a value from this unit to the base unit.
         *
         * @param value The value to convert.
         * @return The value in the base unit.
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {

            return value.multiply(factor);

        }

        /**
         * Converts a value from the base unit to this unit.
         *
         * @param value The value to convert.
         * @return The value in this unit.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) {

            return value.divide(factor, 30, RoundingMode.HALF_UP);

        }

    }

    public static class CircularMil extends UnitConversion {

        /**
         * 0.00064516 / 4 = 0.00016129 exactly, so the UP rounding never applies. Multiplying by
         * the 16-digit pi gives about 0.0005067 at scale 45, and toBase results carry that scale.
         */
        private final BigDecimal factor = new BigDecimal("0.00064516").divide(new BigDecimal("4.0"), 30, RoundingMode.UP)
                .multiply(new BigDecimal("3.141592653589793"));

        /**
         * Converts a value from this unit to the base unit.
         *
         * @param value The value to convert.
         * @return The value in the base unit.
         */
        @Override
        public BigDecimal toBase(BigDecimal value) {

            return value.multiply(factor);

        }

        /**
         * Converts a value from the base unit to this unit.
         *
         * @param value The value to convert.
         * @return The value in this unit.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) {

            return value.divide(factor, 30, RoundingMode.HALF_UP);

        }

    }

}
