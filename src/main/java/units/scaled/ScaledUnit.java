/*
 * Relates each unit to a base through one factor and an inversion flag, and converts between units
 * through ScaledConverter. For a direct unit, value times factor gives the base; for an inverted
 * unit, value divided by factor gives the reciprocal of the base. Each nested subclass sets its
 * factor, and its flag when inverted, once in its constructor. Each Inverted-prefixed class copies
 * its factor from a named direct sibling by building a temporary instance and reading getFactor.
 */
package units.scaled;

import app.units.core.Constants;
import app.units.core.Unit;
import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class ScaledUnit extends Unit {

   /**
    * divideFactor and inverseDivideFactor divide by this value, so a factor of zero makes both
    * throw ArithmeticException.
    */
   private BigDecimal factor;
   /**
    * Tells ScaledConverter whether to divide or multiply on each side, and whether to take a
    * reciprocal.
    */
   private boolean isInverted;

   /**
    * These defaults give factor one and no inversion, so a subclass that sets nothing converts
    * like the base.
    */
   public ScaledUnit() {
      factor = BigDecimal.ONE;
      isInverted = false;
   }

   /**
    * The cast throws ClassCastException when the target is not a ScaledUnit, so conversion works
    * only within this family.
    */
   @Override
   public BigDecimal convert(BigDecimal initialValue, Unit targetUnit) {
      return ScaledConverter.convert(initialValue, this, (ScaledUnit)targetUnit);
   }

   /**
    * Being final means the constructor calls in the nested classes always reach this body, never
    * an override.
    */
   @Override
   public final void setFactor(BigDecimal factor) {
      this.factor = factor;
   }

   /**
    * Applied to an inverted target. No rounding happens, so the result's scale is the sum of the
    * operands' scales.
    */
   public BigDecimal multiplyFactor(BigDecimal v) {
      return v.multiply(factor);
   }

   /**
    * Applied to a direct target, always rounding half up to 30 decimal places.
    */
   public BigDecimal divideFactor(BigDecimal v) {
      return v.divide(factor, 30, RoundingMode.HALF_UP);
   }

   public BigDecimal getFactor() {
      return factor;
   }

   public boolean isInverted() {
      return isInverted;
   }

   public void setInverted(boolean isInverted) {
      this.isInverted = isInverted;
   }

   /**
    * Same arithmetic as divideFactor, but used for an inverted source.
    */
   public BigDecimal inverseDivideFactor(BigDecimal v) {
      return v.divide(factor, 30, RoundingMode.HALF_UP);
   }

   /**
    * Same arithmetic as multiplyFactor, but used for a direct source. With Constant1852, 2 becomes
    * 3704.
    */
   public BigDecimal directMultiplyFactor(BigDecimal v) {
      return v.multiply(factor);
   }

   /**
    * InvertedW takes ConstantP's factor F and sets the flag. A value v in ConstantP becomes vF,
    * then 1/(vF), then F/(vF) = 1/v in InvertedW, apart from 30-place rounding.
    */
   public static class InvertedW extends ScaledUnit {

      public InvertedW() {
         setFactor(new ConstantP().getFactor());
         setInverted (true);
      }
   }


   public static class InvertedN extends ScaledUnit {

      public InvertedN() {
         setFactor(new ConstantO().getFactor());
         setInverted (true);
      }
   }


   public static class InvertedD extends ScaledUnit {

      public InvertedD() {
         setFactor(new ConstantM().getFactor());
         setInverted (true);
      }
   }


   public static class InvertedE extends ScaledUnit {

      public InvertedE() {
         setFactor(new ScaledMT().getFactor());
         setInverted (true);
      }
   }


   public static class InvertedF extends ScaledUnit {

      public InvertedF() {
         setFactor(new ScaledMA().getFactor());
         setInverted (true);
      }
   }


   public static class InvertedO extends ScaledUnit {

      public InvertedO() {
         setFactor(new ScaledOT().getFactor());
         setInverted (true);
      }
   }


   public static class InvertedP extends ScaledUnit {

      public InvertedP() {
         setFactor(new ScaledOA().getFactor());
         setInverted (true);
      }
   }


   public static class InvertedU extends ScaledUnit {

      public InvertedU() {
         setFactor(new ConstantT().getFactor());
         setInverted (true);
      }
   }


   public static class InvertedV extends ScaledUnit {

      public InvertedV() {
         setFactor(new ConstantA().getFactor());
         setInverted (true);
      }
   }


   public static class InvertedX extends ScaledUnit {

      public InvertedX() {
         setFactor(new ScaledPT().getFactor());
         setInverted (true);
      }
   }


   public static class InvertedY extends ScaledUnit {

      public InvertedY() {
         setFactor(new ScaledPA().getFactor());
         setInverted (true);
      }
   }


   /**
    * ConstantA uses Constants.HOUR_SECONDS directly, and the ScaledA classes below multiply it by
    * a literal such as 5960 or 340.29.
    */
   public static class ConstantA extends ScaledUnit {

      public ConstantA() {
         setFactor(Constants.HOUR_SECONDS);
      }
   }


   public static class ScaledA5960 extends ScaledUnit {

      public ScaledA5960() {
         setFactor(Constants.HOUR_SECONDS.multiply(new BigDecimal("5960")));
      }
   }


   public static class ScaledA340Dot29 extends ScaledUnit {

      public ScaledA340Dot29() {
         setFactor(Constants.HOUR_SECONDS.multiply(new BigDecimal("340.29")));
      }
   }


   public static class ScaledA1482 extends ScaledUnit {

      public ScaledA1482() {
         setFactor(Constants.HOUR_SECONDS.multiply(new BigDecimal("1482")));
      }
   }


   /**
    * From here on, factors come from Constants values, either alone or multiplied by
    * Constants.HOUR_SECONDS or Constants.SIXTY. Several of them are read by the Inverted classes
    * above.
    */
   public static class ConstantP extends ScaledUnit {

      public ConstantP() {
         setFactor(Constants.MILE_IN_METRES);
      }
   }


   public static class ConstantT extends ScaledUnit {

      public ConstantT() {
         setFactor(Constants.SIXTY);
      }
   }


   public static class ConstantO extends ScaledUnit {

      public ConstantO() {
         setFactor(Constants.THOUSAND_ALT);
      }
   }


   public static class ScaledMA extends ScaledUnit {

      public ScaledMA() {
         setFactor(Constants.FOOT_IN_METRES.multiply(Constants.HOUR_SECONDS));
      }
   }


   public static class ScaledMT extends ScaledUnit {

      public ScaledMT() {
         setFactor(Constants.FOOT_IN_METRES.multiply(Constants.SIXTY));
      }
   }


   public static class ConstantM extends ScaledUnit {

      public ConstantM() {
         setFactor(Constants.FOOT_IN_METRES);
      }
   }


   /**
    * A literal factor: 1 in Constant1852 converts to 1852 in Identity, and 1852 in Identity
    * converts back to 1 with scale 30.
    */
   public static class Constant1852 extends ScaledUnit {

      public Constant1852() {
         setFactor(new BigDecimal("1852"));
      }
   }


   public static class ConstantN extends ScaledUnit {

      public ConstantN() {
         setFactor(Constants.INCH_IN_METRES);
      }
   }



   /**
    * ConstantL, ScaledLA and ScaledLT form the same trio around Constants.HUNDREDTH_ALT.
    */
   public static class ConstantL extends ScaledUnit {

      public ConstantL() {
         setFactor(Constants.HUNDREDTH_ALT);
      }
   }


   public static class ScaledLA extends ScaledUnit {

      public ScaledLA() {
         setFactor(Constants.HUNDREDTH_ALT.multiply(Constants.HOUR_SECONDS));
      }
   }


   public static class ScaledLT extends ScaledUnit {

      public ScaledLT() {
         setFactor(Constants.HUNDREDTH_ALT.multiply(Constants.SIXTY));
      }
   }


   public static class ScaledNA extends ScaledUnit {

      public ScaledNA() {
         setFactor(Constants.INCH_IN_METRES.multiply(Constants.HOUR_SECONDS));
      }
   }


   public static class ScaledNT extends ScaledUnit {

      public ScaledNT() {
         setFactor(Constants.INCH_IN_METRES.multiply(Constants.SIXTY));
      }
   }


   /**
    * Another literal factor with no Constants term, as in the class that follows.
    */
   public static class Constant1225044 extends ScaledUnit {

      public Constant1225044() {
         setFactor(new BigDecimal("1225044"));
      }
   }


   public static class Constant1079252848800 extends ScaledUnit {

      public Constant1079252848800() {
         setFactor(new BigDecimal("1079252848800"));
      }
   }


   /**
    * Factor one with the flag set, so converting v into Identity yields 1/v at 30 places.
    */
   public static class Inverted extends ScaledUnit {

      public Inverted() {
         setFactor(BigDecimal.ONE);
         setInverted (true);
      }
   }


   public static class ScaledPA extends ScaledUnit {

      public ScaledPA() {
         setFactor(Constants.MILE_IN_METRES.multiply(Constants.HOUR_SECONDS));
      }
   }


   public static class ScaledPT extends ScaledUnit {

      public ScaledPT() {
         setFactor(Constants.MILE_IN_METRES.multiply(Constants.SIXTY));
      }
   }


   public static class ScaledOA extends ScaledUnit {

      public ScaledOA() {
         setFactor(Constants.THOUSAND_ALT.multiply(Constants.HOUR_SECONDS));
      }
   }


   /**
    * Sets nothing and keeps the constructor defaults: factor one, not inverted.
    */
   public static class Identity extends ScaledUnit {

      public Identity() {
      }
   }


   public static class ScaledOT extends ScaledUnit {

      public ScaledOT() {
         setFactor(Constants.THOUSAND_ALT.multiply(Constants.SIXTY));
      }
   }


   /**
    * ConstantS, ScaledSA and ScaledST form the same trio around Constants.MILLI_ALT.
    */
   public static class ConstantS extends ScaledUnit {

      public ConstantS() {
         setFactor(Constants.MILLI_ALT);
      }
   }


   public static class ScaledSA extends ScaledUnit {

      public ScaledSA() {
         setFactor(Constants.MILLI_ALT.multiply(Constants.HOUR_SECONDS));
      }
   }


   /**
    * Multiplies by Constants.SIXTY, where ScaledSA above uses Constants.HOUR_SECONDS.
    */
   public static class ScaledST extends ScaledUnit {

      public ScaledST() {
         setFactor(Constants.MILLI_ALT.multiply(Constants.SIXTY));
      }
   }
}
