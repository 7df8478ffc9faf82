package units;

import java.math.BigDecimal;

public class UnitConverter {

	/**
	 * Source and dest are compared by reference: two instances of the same class still pass
	 * through the base and get the 30-place scale.
	 */
	public static BigDecimal convert(BigDecimal d, final Unit source, final Unit dest) {
		if (source != dest) {
			d = dest.fromBase(source.toBase(d));
		}
		BigDecimal zero = BigDecimal.ZERO;

		// any value numerically equal to zero is returned as plain ZERO
		return zero.compareTo(d) == 0 ? zero : d;
	}
}
