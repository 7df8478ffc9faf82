/*
 * Converts angle values between units by way of arcseconds as a shared base. convert hands the
 * pair to AngleConverter, which calls the source unit's toBase and then the target unit's
 * fromBase, and skips both when source and target are the same object. Units that are whole
 * multiples of an arcsecond multiply on the way in and divide on the way out. Gradian and Radian
 * hold a per-arcsecond fraction instead, so they do the reverse. Every division keeps 30 decimal
 * places with half-up rounding, so results can carry a tiny rounding error.
 */
package angle.units;

import app.units.core.Unit;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class AngleUnit extends Unit {
    @Override
    public BigDecimal convert(BigDecimal input, Unit to) {
        // The cast throws ClassCastException when the target is any other kind of Unit, so both
        // ends must be angle units.
        return AngleConverter.convert(input, this, (AngleUnit) to);
    }

    /**
     * AngleConverter chains toBase of the source unit, which gives arcseconds, with fromBase of
     * the target unit, which takes arcseconds back into that unit.
     */
    public abstract BigDecimal fromBase(BigDecimal input);
    public abstract BigDecimal toBase(BigDecimal input);

    /**
     * Arcsecond is the base itself, so both directions return the input unchanged.
     */
    public static class Arcsecond extends AngleUnit {
        @Override
        public BigDecimal fromBase(BigDecimal input) {
            return input;
        }

        @Override
        public BigDecimal toBase(BigDecimal input) {
            return input;
        }
    }

    public static class Arcminute extends AngleUnit {
        private final BigDecimal factor = new BigDecimal("60");

        @Override
        public BigDecimal fromBase(BigDecimal input) {
            // Example: 1 degree gives 3600 arcseconds, and 3600 / 60 yields 60 carrying 30 decimal
            // places rather than a plain 60.
            return input.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal input) {
            return input.multiply(factor);
        }
    }

    public static class Degree extends AngleUnit {
        private final BigDecimal factor = new BigDecimal("3600");

        @Override
        public BigDecimal fromBase(BigDecimal input) {
            return input.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal input) {
            return input.multiply(factor);
        }
    }

    public static class Gradian extends AngleUnit {
        /**
         * The factor is gradians per arcsecond: 10/9 divided by 3600, with each step cut to 30
         * decimals. Both steps round down here, so the factor sits slightly below its exact value.
         * For example, 90 degrees becomes 324000 arcseconds, and multiplying gives just under 100
         * rather than exactly 100.
         */
        private final BigDecimal factor =
                new BigDecimal("10").divide(new BigDecimal("9"), 30, RoundingMode.HALF_UP)
                    .divide(new BigDecimal("3600"), 30, RoundingMode.HALF_UP);

        @Override
        public BigDecimal fromBase(BigDecimal input) {
            return input.multiply(factor);
        }

        @Override
        public BigDecimal toBase(BigDecimal input) {
            return input.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }

    public static class Radian extends AngleUnit {
        /**
         * The factor is the given value of pi divided by 180 and then by 3600, which gives radians
         * per arcsecond, so fromBase multiplies and toBase divides.
         */
        private final BigDecimal factor =
                new BigDecimal("3.141592653589793").divide(new BigDecimal("180"), 30, RoundingMode.HALF_UP)
                    .divide(new BigDecimal("3600"), 30, RoundingMode.HALF_UP);

        @Override
        public BigDecimal fromBase(BigDecimal input) {
            return input.multiply(factor);
        }

        @Override
        public BigDecimal toBase(BigDecimal input) {
            return input.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }

    public static class Revolution extends AngleUnit {
        /**
         * 1296000 is 360 × 3600, the number of arcseconds in one full turn.
         */
        private final BigDecimal factor = new BigDecimal("1296000");

        @Override
        public BigDecimal fromBase(BigDecimal input) {
            return input.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal input) {
            return input.multiply(factor);
        }
    }

    public static class Quadrant extends AngleUnit {
        /**
         * 324000 is a quarter of 1296000; Sextant, Octant and Sign below use a sixth, an eighth
         * and a twelfth of it.
         */
        private final BigDecimal factor = new BigDecimal("324000");

        @Override
        public BigDecimal fromBase(BigDecimal input) {
            return input.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal input) {
            return input.multiply(factor);
        }
    }

    public static class Sextant extends AngleUnit {
        private final BigDecimal factor = new BigDecimal("216000");

        @Override
        public BigDecimal fromBase(BigDecimal input) {
            return input.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal input) {
            return input.multiply(factor);
        }
    }

    public static class Octant extends AngleUnit {
        private final BigDecimal factor = new BigDecimal("162000");

        @Override
        public BigDecimal fromBase(BigDecimal input) {
            return input.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal input) {
            return input.multiply(factor);
        }
    }

    public static class Sign extends AngleUnit {
        private final BigDecimal factor = new BigDecimal("108000");

        @Override
        public BigDecimal fromBase(BigDecimal input) {
            return input.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal input) {
            return input.multiply(factor);
        }
    }
}
