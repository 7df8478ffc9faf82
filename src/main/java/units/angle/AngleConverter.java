/*
 * Converts an angle value by scaling it into a shared base with the source factor, then out of the
 * base with the target factor.
 */
package units.angle;

import java.math.BigDecimal;

public class AngleConverter {

   public static BigDecimal convert(BigDecimal initialValue, AngleUnit sourceUnit, AngleUnit targetUnit) {
      BigDecimal result = initialValue;

      // Compares by reference, so two separate instances of the same unit class still go through
      // the arithmetic.
      if (sourceUnit != targetUnit) {
         result = targetUnit.fromBase(sourceUnit.toBase(initialValue));
      }

      // compareTo ignores scale, so a result like 0.000 also matches and comes back as plain zero.
      if (BigDecimal.ZERO.compareTo(result) == 0) {
         return BigDecimal.ZERO;
      }

      return result;
   }
}
