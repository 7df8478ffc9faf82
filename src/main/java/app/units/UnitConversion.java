/*
 * Converts lengths between units through meters and normalizes any zero result.
 */
package app.units;

import java.math.BigDecimal;

/**
 * Unit conversion
 */
public class UnitConversion {

  public static BigDecimal convert(BigDecimal value, LengthUnit from, LengthUnit to) {
    BigDecimal result = to.fromBase(from.toBase(value));
    BigDecimal zero = BigDecimal.ZERO;
    // A zero from fromBase has scale 30 (0E-30); compareTo ignores scale, so that value becomes
    // plain ZERO.
    return zero.compareTo(result) == 0 ? zero : result;
  }
}
