/*
 * Pressure units, each fixed by one factor that says how many base units make one of that unit;
 * Pascal and StandardPascal have factor one. toBase multiplies by the factor exactly, fromBase
 * divides at 30 decimal places with HALF_UP, and convert passes both steps to PressureConverter.
 * Each nested class only sets its factor in its constructor.
 */
package app.units.pressure;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.units.core.Constants;
import app.units.core.Unit;

public abstract class PressureUnit extends Unit {

    /**
     * This initializer runs in PressureUnit's constructor, before each subclass constructor body
     * calls setFactor, so the subclass value replaces this default.
     */
    private BigDecimal factor = BigDecimal.ONE;

    public static class MillimeterOfMercury extends PressureUnit {

        public MillimeterOfMercury() {
            // The factor is 101325 divided by 760, kept to 30 decimal places with HALF_UP; the
            // result is about 133.3224 and does not terminate.
            setFactor(new BigDecimal("101325").divide(new BigDecimal("760"), 30, RoundingMode.HALF_UP));
        }
    }

    public static class KipPerSquareInch extends PressureUnit {

        public KipPerSquareInch() {
            setFactor(new BigDecimal("6894757.296"));
        }
    }

    public static class PoundPerSquareInch extends PressureUnit {

        public PoundPerSquareInch() {
            setFactor(new BigDecimal("6894.757296"));
        }
    }

    public static class PoundPerSquareFoot extends PressureUnit {

        public PoundPerSquareFoot() {
            setFactor(new BigDecimal("47.880259"));
        }
    }

    public static class Pascal extends PressureUnit {

        public Pascal() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class Megapascal extends PressureUnit {

        public Megapascal() {
            setFactor(new BigDecimal("1000000"));
        }
    }

    public static class StandardPascal extends PressureUnit {

        public StandardPascal() {
            setFactor(BigDecimal.ONE);
        }
    }

    public static class Decakilopascal extends PressureUnit {

        public Decakilopascal() {
            setFactor(new BigDecimal("10000"));
        }
    }

    public static class MetreOfWaterColumn extends PressureUnit {

        public MetreOfWaterColumn() {
            setFactor(new BigDecimal("9.80665"));
        }
    }

    public static class Torr extends PressureUnit {

        public Torr() {
            setFactor(new BigDecimal("133.3224"));
        }
    }

    public static class Hectopascal extends PressureUnit {

        public Hectopascal() {
            setFactor(new BigDecimal("100"));
        }
    }

    public static class Millibar extends PressureUnit {

        public Millibar() {
            setFactor(new BigDecimal("0.1333224"));
        }
    }

    public static class CentimetreOfWaterColumn extends PressureUnit {

        public CentimetreOfWaterColumn() {
            setFactor(new BigDecimal("9806.65"));
        }
    }

    /**
     * Shares the value 1000000 with Megapascal and Kilopascal, so converting between any two of
     * them returns the input at scale 30.
     */
    public static class KilopascalAlt extends PressureUnit {

        public KilopascalAlt() {
            setFactor(Constants.MILLION);
        }
    }

    public static class Kilopascal extends PressureUnit {

        public Kilopascal() {
            setFactor(new BigDecimal("1000000"));
        }
    }

    public static class KilogramForcePerSquareMetre extends PressureUnit {

        public KilogramForcePerSquareMetre() {
            setFactor(Constants.THOUSAND);
        }
    }

    public static class KilopascalStd extends PressureUnit {

        public KilopascalStd() {
            setFactor(new BigDecimal("1000"));
        }
    }

    public static class Megapascal10 extends PressureUnit {

        public Megapascal10() {
            setFactor(new BigDecimal("9806650"));
        }
    }

    public static class KilogramForceSquareMetre extends PressureUnit {

        public KilogramForceSquareMetre() {
            setFactor(new BigDecimal("9.80665"));
        }
    }

    public static class KilogramForcePerSquareCentimetre extends PressureUnit {

        public KilogramForcePerSquareCentimetre() {
            setFactor(new BigDecimal("98066.5"));
        }
    }

    public static class MillimetreOfMercuryAlt extends PressureUnit {

        public MillimetreOfMercuryAlt() {
            setFactor(new BigDecimal("249.08891"));
        }
    }

    public static class InchOfMercury extends PressureUnit {

        public InchOfMercury() {
            setFactor(new BigDecimal("3386.38896"));
        }
    }

    public static class HundredKilopascal extends PressureUnit {

        public HundredKilopascal() {
            setFactor(Constants.HUNDRED);
        }
    }

    public static class InchOfWater extends PressureUnit {

        public InchOfWater() {
            setFactor(new BigDecimal("2989.06692"));
        }
    }

    public static class FootOfWater extends PressureUnit {

        public FootOfWater() {
            setFactor(new BigDecimal("40636.66752"));
        }
    }

    public static class KilogramForcePerSquareCentimetreAlt extends PressureUnit {

        public KilogramForcePerSquareCentimetreAlt() {
            setFactor(new BigDecimal("98.0665"));
        }
    }

    public static class Decipascal extends PressureUnit {

        public Decipascal() {
            setFactor(new BigDecimal("1333.224"));
        }
    }

    public static class Decapascal extends PressureUnit {

        public Decapascal() {
            setFactor(new BigDecimal("0.1"));
        }
    }

    public static class Hectokilopascal extends PressureUnit {

        public Hectokilopascal() {
            setFactor(new BigDecimal("100000"));
        }
    }

    public static class StandardAtmosphere extends PressureUnit {

        public StandardAtmosphere() {
            setFactor(new BigDecimal("101325"));
        }
    }

    /**
     * Uses the same 98066.5 as KilogramForcePerSquareCentimetre, so a value converted between the
     * two comes back equal in value at scale 30.
     */
    public static class Kilopascal98 extends PressureUnit {

        public Kilopascal98() {
            setFactor(new BigDecimal("98066.5"));
        }
    }

    @Override
    public BigDecimal convert(BigDecimal value, Unit to) {
        // The cast requires to to be a PressureUnit; any other Unit subclass throws
        // ClassCastException.
        return PressureConverter.convert(value, this, (PressureUnit) to);
    }

    @Override
    public void setFactor(BigDecimal factor) {
        // A later call on a shared instance changes every conversion that uses it.
        this.factor=factor;
    }

    public BigDecimal fromBase(BigDecimal value) {
        // The result always has scale 30: 1 Pascal to Hectopascal gives 0.01 followed by 28 zeros.
        // A zero factor throws ArithmeticException.
        return value.divide(factor, 30, RoundingMode.HALF_UP);
    }

    public BigDecimal toBase(BigDecimal value) {
        // Multiplication is exact and its scale is the sum of both scales. For example, 2
        // StandardAtmosphere gives 202650, then 202650 with 30 zero decimals after division by
        // Pascal's factor of one.
        return value.multiply(factor);
    }

}
