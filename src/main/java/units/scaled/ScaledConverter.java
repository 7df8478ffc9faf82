/*
 * Converts a value between two ScaledUnits in three steps. It goes into the base through the
 * source factor, takes a reciprocal when exactly one side is inverted, then leaves through the
 * target factor.
 */
package units.scaled;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ScaledConverter {

   public static BigDecimal convert(BigDecimal initialValue, ScaledUnit sourceUnit, ScaledUnit targetUnit) {
      BigDecimal result = initialValue;

      if (sourceUnit != targetUnit) {
         // An inverted source divides by its factor, while a direct source multiplies.
         if (sourceUnit.isInverted()) {
            result = sourceUnit.inverseDivideFactor(initialValue);
         } else {
            result = sourceUnit.directMultiplyFactor(initialValue);
         }

         // Trace 4 from Inverted (factor 1) to Identity: 4/1 = 4, the inversions differ so 1/4 =
         // 0.25, and 0.25/1 stays 0.25. A zero at this step makes the reciprocal throw
         // ArithmeticException.
         if (sourceUnit.isInverted() != targetUnit.isInverted()) {
            result = BigDecimal.ONE.divide(result, 30, RoundingMode.HALF_UP);
         }

         // Mirrors the source step: an inverted target multiplies where a direct target divides.
         if (targetUnit.isInverted()) {
            result = targetUnit.multiplyFactor(result);
         } else {
            result = targetUnit.divideFactor(result);
         }
      }

      if (BigDecimal.ZERO.compareTo(result) == 0) {
         return BigDecimal.ZERO;
      }

      return result;
   }
}
