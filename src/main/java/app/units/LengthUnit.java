/*
 * Length units that each hold a BigDecimal factor giving meters per unit. toBase multiplies a
 * value by the factor to get meters, and fromBase divides meters by it at 30 decimal places.
 * convert chains the two through UnitConversion. Each nested subclass only fixes its factor in its
 * constructor, some with literals and some with Constants values.
 */
package app.units;

import app.units.core.Constants;
import app.units.core.Unit;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Unit of length. The base unit is 1 meter.
 */
public abstract class LengthUnit extends Unit {

  /**
   * Starts at ONE, so a subclass that never calls setFactor converts as if it were meters.
   */
  private BigDecimal factor = BigDecimal.ONE;

  public static class NauticalMile extends LengthUnit {

    public NauticalMile() {
      // Example: toBase(2) gives 2 × 1852 = 3704 meters, and fromBase(3704) gives back 2 at scale
      // 30.
      super.setFactor(new BigDecimal("1852"));
    }
  }

  public static class Chain10 extends LengthUnit {

    public Chain10() {
      super.setFactor(new BigDecimal("201.168"));
    }
  }

  public static class Furlong extends LengthUnit {

    public Furlong() {
      super.setFactor(new BigDecimal("0.201168"));
    }
  }

  public static class Meter extends LengthUnit {

    public Meter() {
      super.setFactor(BigDecimal.ONE);
    }
  }

  public static class Decameter extends LengthUnit {

    public Decameter() {
      super.setFactor(Constants.TEN);
    }
  }

  public static class Mile extends LengthUnit {

    public Mile() {
      // Example: 1 of this unit is 1609.344 m, so converting 1 Mile to Yard through convert gives
      // 1609.344 / 0.9144 = 1760 at scale 30.
      super.setFactor(new BigDecimal("1609.344"));
    }
  }

  public static class Decimeter extends LengthUnit {

    public Decimeter() {
      super.setFactor(Constants.TENTH);
    }
  }

  public static class Mil extends LengthUnit {

    public Mil() {
      super.setFactor(new BigDecimal("0.0000254"));
    }
  }

  public static class SevenInch extends LengthUnit {

    public SevenInch() {
      super.setFactor(new BigDecimal("0.1778"));
    }
  }

  public static class Hand extends LengthUnit {

    public Hand() {
      super.setFactor(new BigDecimal("0.1016"));
    }
  }

  public static class NauticalLeague extends LengthUnit {

    public NauticalLeague() {
      // This factor is exactly three times the NauticalMile factor, so 1 of this unit converts to
      // 3 NauticalMile.
      super.setFactor(new BigDecimal("5556"));
    }
  }

  public static class Chain20 extends LengthUnit {

    public Chain20() {
      super.setFactor(new BigDecimal("20.1168"));
    }
  }

  public static class SevenThousandFoot extends LengthUnit {

    public SevenThousandFoot() {
      super.setFactor(new BigDecimal("2133.6"));
    }
  }

  public static class SevenFoot extends LengthUnit {

    public SevenFoot() {
      super.setFactor(new BigDecimal("2.1336"));
    }
  }

  public static class ThreeQuarterInch extends LengthUnit {

    public ThreeQuarterInch() {
      super.setFactor(new BigDecimal("0.04445"));
    }
  }

  public static class Picometer extends LengthUnit {

    public Picometer() {
      super.setFactor(Constants.PICO);
    }
  }

  public static class Cable extends LengthUnit {

    public Cable() {
      super.setFactor(new BigDecimal("185.2"));
    }
  }

  public static class TwentyEightInch extends LengthUnit {

    public TwentyEightInch() {
      super.setFactor(new BigDecimal("0.7112"));
    }
  }

  public static class SeventyInch extends LengthUnit {

    public SeventyInch() {
      super.setFactor(new BigDecimal("1.778"));
    }
  }

  public static class Kilometer extends LengthUnit {

    public Kilometer() {
      super.setFactor(Constants.THOUSAND);
    }
  }

  public static class Centimeter extends LengthUnit {

    public Centimeter() {
      super.setFactor(Constants.HUNDREDTH);
    }
  }

  public static class SixFoot extends LengthUnit {

    public SixFoot() {
      super.setFactor(new BigDecimal("1.8288"));
    }
  }

  public static class Rope extends LengthUnit {

    public Rope() {
      super.setFactor(new BigDecimal("2.48"));
    }
  }

  public static class Inch extends LengthUnit {

    public Inch() {
      super.setFactor(new BigDecimal("0.0254"));
    }
  }

  public static class League extends LengthUnit {

    public League() {
      super.setFactor(new BigDecimal("4828.032"));
    }
  }

  public static class Hundredth extends LengthUnit {

    public Hundredth() {
      super.setFactor(new BigDecimal("0.000254"));
    }
  }

  public static class Kilofoot extends LengthUnit {

    public Kilofoot() {
      super.setFactor(new BigDecimal("1066.8"));
    }
  }

  public static class Micrometer extends LengthUnit {

    public Micrometer() {
      super.setFactor(Constants.MICRO);
    }
  }

  public static class Angstrom extends LengthUnit {

    public Angstrom() {
      // Building the factor from a string keeps it exactly 1E-10, with no binary floating-point
      // rounding.
      super.setFactor(new BigDecimal("0.0000000001"));
    }
  }

  public static class Nanometer extends LengthUnit {

    public Nanometer() {
      super.setFactor(Constants.NANO);
    }
  }

  public static class Millimeter extends LengthUnit {

    public Millimeter() {
      super.setFactor(Constants.MILLI);
    }
  }

  public static class Tenth extends LengthUnit {

    public Tenth() {
      super.setFactor(new BigDecimal("0.00254"));
    }
  }

  public static class Hectometer extends LengthUnit {

    public Hectometer() {
      super.setFactor(Constants.HUNDRED);
    }
  }

  public static class Rod extends LengthUnit {

    public Rod() {
      super.setFactor(new BigDecimal("5.0292"));
    }
  }

  public static class Yard extends LengthUnit {

    public Yard() {
      // Example: toBase(3) is 2.7432 m with scale 4, because multiply adds the scales and never
      // rounds.
      super.setFactor(new BigDecimal("0.9144"));
    }
  }

  public static class FootExact extends LengthUnit {

    public FootExact() {
      super.setFactor(new BigDecimal("0.3048"));
    }
  }

  /**
   * The cast means that passing a Unit that is not a LengthUnit throws ClassCastException; the
   * value is read in this unit and returned in the argument's unit.
   */
  public BigDecimal convert(BigDecimal value, Unit unit) {
    return UnitConversion.convert(value, this, (LengthUnit) unit);
  }

  /**
   * The method is public and the field is not final, so any holder of a unit can change its factor
   * later; a zero factor makes fromBase throw ArithmeticException on division by zero.
   */
  public void setFactor(BigDecimal factor) {
    this.factor = factor;
  }

  /**
   * Division is rounded HALF_UP to exactly 30 decimal places, so 1 meter in Inch gives
   * 39.370078740157480314960629921260, and exact results carry trailing zeros, such as
   * 1.000000000000000000000000000000 for 0.9144 m in Yard.
   */
  public BigDecimal fromBase(BigDecimal value) {
    return value.divide(factor, 30, RoundingMode.HALF_UP);
  }

  public BigDecimal toBase(BigDecimal value) {
    return value.multiply(factor);
  }
}
