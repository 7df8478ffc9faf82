/*
 * Converts via the base unit, calling from.toBase and then to.fromBase. Any zero result is
 * returned as BigDecimal.ZERO, so zeros of scale 30 collapse to one value.
 */
package units.distance;

import java.math.BigDecimal;

public class UnitConverter {
	
	public static BigDecimal convert(
			BigDecimal value,
			DistanceUnit from,
			DistanceUnit to
	) {
		BigDecimal base = from.toBase(value);
		BigDecimal target = to.fromBase(base);
		BigDecimal c = BigDecimal.ZERO;

		return (c.compareTo(target) == 0) ? c : target;
	}
}
