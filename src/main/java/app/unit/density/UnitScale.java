/*
 * Defines scales that convert BigDecimal values to and from a common base value, each subclass
 * supplying toBase and fromBase around a fixed factor. Going to the base multiplies by the factor,
 * and coming back divides at 30 decimal places with HALF_UP rounding. UnitConversion chains the
 * two, so any pair of scales converts through the base. The Unit override sends conversions down
 * that path with this scale as the source.
 */
package app.unit.density;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.units.core.Unit;

public abstract class UnitScale extends Unit {

    public abstract BigDecimal toBase(BigDecimal val);

    public abstract BigDecimal fromBase(BigDecimal val);

    //#######################bidirectional conversion###################

    @Override
    public BigDecimal convert(BigDecimal val, Unit from) {
        // Here this is the source and the argument, though named from, becomes the target; an
        // argument that is not a UnitScale makes the cast throw ClassCastException.
        return UnitConversion.convert(val, this, (UnitScale) from);
    }

    /**
     * Passes values through unchanged both ways, so converting to or from it applies only the
     * other scale's toBase or fromBase.
     */
    public static class SameUnitScale extends UnitScale {

        @Override
        public BigDecimal toBase(BigDecimal val){
            return val;
        }

        @Override
        public BigDecimal fromBase(BigDecimal val){
            return val;
        }
    }

    /**
     * Works exactly like SameUnitScale; because UnitConversion compares scales by reference, two
     * distinct instances still run these pass-through methods.
     */
    public static class IdentityScale extends UnitScale {

        @Override
        public BigDecimal toBase(BigDecimal val){
            return val;
        }

        @Override
        public BigDecimal fromBase(BigDecimal val){
            return val;
        }
    }

    public static class KiloGramScale extends UnitScale {

        /**
         * Example: toBase(2.5) gives 2500.0, and fromBase(2500) gives 2.5 written with 30 decimal
         * places.
         */
        private final BigDecimal factor = new BigDecimal("1000");

        @Override
        public BigDecimal toBase(BigDecimal val){
            return val.multiply(factor);
        }

        @Override
        public BigDecimal fromBase(BigDecimal val){
            // A fixed scale of 30 is needed because BigDecimal.divide without one throws
            // ArithmeticException for quotients that never end, such as 1 divided by 3.
            return val.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }

    public static class SpecificGravityScale extends UnitScale {

        /**
         * Round trips hold only to 30 places; fromBase(toBase(1)) divides 1.001153961 by itself
         * and returns 1 written with 30 decimals.
         */
        private final BigDecimal factor = new BigDecimal("1.001153961");

        @Override
        public BigDecimal toBase(BigDecimal val){
            return val.multiply(factor);
        }

        @Override
        public BigDecimal fromBase(BigDecimal val){
            return val.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }

    public static class KiloScale extends UnitScale {

        private final BigDecimal factor = new BigDecimal("1000");

        @Override
        public BigDecimal toBase(BigDecimal val){
            return val.multiply(factor);
        }

        @Override
        public BigDecimal fromBase(BigDecimal val){
            return val.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }

    public static class ThousandScale extends UnitScale {

        private final BigDecimal factor = new BigDecimal("1000");

        @Override
        public BigDecimal toBase(BigDecimal val){
            return val.multiply(factor);
        }

        @Override
        public BigDecimal fromBase(BigDecimal val){
            return val.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }

    public static class PoundPerGallonScale extends UnitScale {

        /**
         * The quotient is rounded to 30 decimal places once per instance, so toBase multiplies by
         * that rounded value and its results carry 30 more decimal digits than the input.
         */
        private final BigDecimal factor =
                new BigDecimal("0.45359237")
                        .divide(new BigDecimal("0.003785411784"), 30, RoundingMode.HALF_UP);

        @Override
        public BigDecimal toBase(BigDecimal val) {
            // factor = 0.45359237 / 0.003785411784
            return val.multiply(factor);
        }

        @Override
        public BigDecimal fromBase(BigDecimal val) {
            return val.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }

    public static class CubicInchScale extends UnitScale {

        private final BigDecimal factor =
                new BigDecimal("27679.90471");

        @Override
        public BigDecimal toBase(BigDecimal val) {
            return val.multiply(factor);
        }

        @Override
        public BigDecimal fromBase(BigDecimal val) {
            return val.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }

    public static class MilliScale extends UnitScale {

        /**
         * With a factor below one, toBase shrinks values and fromBase enlarges them: toBase(5)
         * gives 0.005, and fromBase(0.005) gives 5 with 30 decimals.
         */
        private final BigDecimal factor =
                new BigDecimal("0.001");

        @Override
        public BigDecimal toBase(BigDecimal val) {
            return val.multiply(factor);
        }

        @Override
        public BigDecimal fromBase(BigDecimal val) {
            return val.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }

    public static class ThousandthScale extends UnitScale {

        /**
         * Uses factor 1000 like KiloGramScale, KiloScale, ThousandScale and KiloMeterScale, so
         * converting between any two of these returns the input value rescaled to 30 decimal
         * places.
         */
        private final BigDecimal factor =
                new BigDecimal("1000");

        @Override
        public BigDecimal toBase(BigDecimal val) {
            return val.multiply(factor);
        }

        @Override
        public BigDecimal fromBase(BigDecimal val) {
            return val.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }

    public static class PoundPerCubicFootScale extends UnitScale {

        private final BigDecimal factor =
                new BigDecimal("16.01846337");

        @Override
        public BigDecimal toBase(BigDecimal val) {
            return val.multiply(factor);
        }

        @Override
        public BigDecimal fromBase(BigDecimal val) {
            return val.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }

    public static class InchScale extends UnitScale {

        private final BigDecimal factor =
                new BigDecimal("1729.994044");

        @Override
        public BigDecimal toBase(BigDecimal val) {
            return val.multiply(factor);
        }

        @Override
        public BigDecimal fromBase(BigDecimal val) {
            return val.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }

    public static class KiloMeterScale extends UnitScale {

        private final BigDecimal factor =
                new BigDecimal("1000");

        @Override
        public BigDecimal toBase(BigDecimal val) {
            return val.multiply(factor);
        }

        @Override
        public BigDecimal fromBase(BigDecimal val) {
            return val.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }

    public static class OunceScale extends UnitScale {
        // factor = 0.028349523125 / 0.003785411784
        private final BigDecimal factor = new BigDecimal("0.028349523125").divide(new BigDecimal("0.003785411784"), 30, RoundingMode.HALF_UP);


        @Override
        public BigDecimal toBase(BigDecimal val) {
            return val.multiply(factor);
        }

        @Override
        public BigDecimal fromBase(BigDecimal val) {
            return val.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }

}
