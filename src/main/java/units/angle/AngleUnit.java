/*
 * Gives each angle unit one multiplier relative to a base unit. toBase multiplies by the factor,
 * fromBase divides by it at 30 decimal places, and AngleConverter chains the two. Each nested
 * subclass fixes its factor once in its constructor, built from 180/π, 360, a Constants value or a
 * literal.
 */
package units.angle;

import app.units.core.Constants;
import app.units.core.Unit;
import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class AngleUnit extends Unit {

   /**
    * Field initializers run before any subclass constructor body, so these values are ready when
    * the nested constructors use them. The quotient is taken to 30 places, but π enters only with
    * the digits of Double.toString(Math.PI).
    */
   final BigDecimal degreesPerRadian = new BigDecimal("180").divide(new BigDecimal(Double.toString(Math.PI)), 30, RoundingMode.HALF_UP);
   final BigDecimal fullCircleDegrees = new BigDecimal("360");
   /**
    * Stays one until a constructor calls setFactor. Because setFactor is public, a factor of zero
    * is possible, and fromBase then throws ArithmeticException.
    */
   private BigDecimal factor = BigDecimal.ONE;

   @Override
   public BigDecimal convert(BigDecimal initialValue, Unit targetUnit) {
      return AngleConverter.convert(initialValue, this, (AngleUnit)targetUnit);
   }

   @Override
   public final void setFactor(BigDecimal factor) {
      this.factor = factor;
   }

   /**
    * Always yields scale 30, rounding half up. For example, 720 base units into Turn (factor 360)
    * gives 2 followed by 30 zero decimals.
    */
   public BigDecimal fromBase(BigDecimal value) {
      return value.divide(factor, 30, RoundingMode.HALF_UP);
   }

   /**
    * Multiplies without rounding, so the scale follows the operands: 0.5 in Turn gives 0.5 × 360 =
    * 180.0.
    */
   public BigDecimal toBase(BigDecimal value) {
      return value.multiply(factor);
   }


   /**
    * The Radian-prefixed units multiply degreesPerRadian by a further number: Constants.SEVEN
    * here, and 168, 10080 or 604800 in the next three classes.
    */
   public static class RadianDay extends AngleUnit {

      public RadianDay() {
         setFactor(degreesPerRadian.multiply(Constants.SEVEN));
      }
   }


   public static class RadianWeekHours extends AngleUnit {

      public RadianWeekHours() {
         setFactor(degreesPerRadian.multiply(new BigDecimal("168")));
      }
   }


   public static class RadianWeekMinutes extends AngleUnit {

      public RadianWeekMinutes() {
         setFactor(degreesPerRadian.multiply(new BigDecimal("10080")));
      }
   }


   public static class RadianWeekSeconds extends AngleUnit {

      public RadianWeekSeconds() {
         setFactor(degreesPerRadian.multiply(new BigDecimal("604800")));
      }
   }


   /**
    * The factor is degreesPerRadian alone, so 1 in Radian converts to 180/π in Degree.
    */
   public static class Radian extends AngleUnit {

      public Radian() {
         setFactor(degreesPerRadian);
      }
   }


   /**
    * The Turn-prefixed units follow the same pattern, with 360 in place of degreesPerRadian.
    */
   public static class TurnDay extends AngleUnit {

      public TurnDay() {
         setFactor(fullCircleDegrees.multiply(Constants.SEVEN));
      }
   }


   public static class TurnWeekHours extends AngleUnit {

      public TurnWeekHours() {
         setFactor(fullCircleDegrees.multiply(new BigDecimal("168")));
      }
   }


   public static class TurnWeekMinutes extends AngleUnit {

      public TurnWeekMinutes() {
         setFactor(fullCircleDegrees.multiply(new BigDecimal("10080")));
      }
   }


   public static class TurnWeekSeconds extends AngleUnit {

      public TurnWeekSeconds() {
         setFactor(fullCircleDegrees.multiply(new BigDecimal("604800")));
      }
   }


   public static class Turn extends AngleUnit {

      public Turn() {
         setFactor(fullCircleDegrees);
      }
   }


   /**
    * Day and the Week-named units use the bare multiplier, with no 180/π or 360 term.
    */
   public static class Day extends AngleUnit {

      public Day() {
         setFactor(Constants.SEVEN);
      }
   }


   public static class WeekHours extends AngleUnit {

      public WeekHours() {
         setFactor(new BigDecimal("168"));
      }
   }


   public static class WeekMinutes extends AngleUnit {

      public WeekMinutes() {
         setFactor(new BigDecimal("10080"));
      }
   }


   public static class WeekSeconds extends AngleUnit {

      public WeekSeconds() {
         setFactor(new BigDecimal("604800"));
      }
   }


   /**
    * A factor of one makes Degree the base itself. Its toBase leaves values unchanged, and
    * fromBase only sets the scale to 30.
    */
   public static class Degree extends AngleUnit {

      public Degree() {
         setFactor(BigDecimal.ONE);
      }
   }
}
