/*
 * Defines units that convert through a common base by a BigDecimal factor: toBase multiplies by
 * it, fromBase divides by it, and convert chains the two through UnitConverter. Each nested class
 * only sets its factor in the constructor, except IdentityUnit, which passes values through
 * unchanged.
 */
package units;

import app.units.core.Constants;
import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class Unit extends app.units.core.Unit {

	/**
	 * Defaults to one, so a subclass that never calls setFactor converts at a one-to-one ratio.
	 */
	private BigDecimal factor = BigDecimal.ONE;

	@Override
	public BigDecimal convert(final BigDecimal d, final app.units.core.Unit unit) {
		// The other unit must be a units.Unit or the cast fails. If source and target are the same
		// instance, no arithmetic runs, and a result equal to zero comes back as BigDecimal.ZERO.
		// Converting 2 from Unit980Factor to Unit00980Factor gives 19.61330 in base, then 2000 to
		// 30 decimal places.
		return UnitConverter.convert(d, this, (Unit) unit);
	}

	@Override
	public void setFactor(final BigDecimal d) {
		this.factor = d;
	}

	public BigDecimal fromBase(final BigDecimal d) {
		// Division rounds half-up to 30 decimal places, so a quotient that does not terminate is
		// cut off there; for TinyUnit, 1 becomes 100000 with scale 30.
		return d.divide(this.factor, 30, RoundingMode.HALF_UP);
	}

	public BigDecimal toBase(final BigDecimal d) {
		// Multiplication is exact, with no rounding or scale limit.
		return d.multiply(this.factor);
	}

	public static class Unit9964Factor extends Unit {
		public Unit9964Factor() {
			setFactor(new BigDecimal("9964.0164182"));
		}
	}

	public static class Unit9806Factor extends Unit {
		public Unit9806Factor() {
			setFactor(new BigDecimal("9806.65"));
		}
	}

	public static class Unit8896Factor extends Unit {
		public Unit8896Factor() {
			setFactor(new BigDecimal("8896.443230521"));
		}
	}

	public static class StandardUnitK extends Unit {
		public StandardUnitK() {
			setFactor(Constants.THOUSAND);
		}
	}

	public static class Unit0138Factor extends Unit {
		public Unit0138Factor() {
			setFactor(new BigDecimal("0.138254954376"));
		}
	}

	public static class Unit4448Factor extends Unit {
		public Unit4448Factor() {
			setFactor(new BigDecimal("4.4482216152605"));
		}
	}

	public static class Unit0278Factor extends Unit {
		public Unit0278Factor() {
			setFactor(new BigDecimal("0.27801385095378125"));
		}
	}

	public static class IdentityUnit extends Unit {

		/**
		 * Returns the input as is, without using the factor.
		 */
		@Override
		public BigDecimal fromBase(final BigDecimal d) {
			return d;
		}

		@Override
		public BigDecimal toBase(final BigDecimal d) {
			return d;
		}
	}

	public static class StandardUnitR extends Unit {
		public StandardUnitR() {
			setFactor(Constants.MILLI);
		}
	}

	public static class Unit00980Factor extends Unit {
		public Unit00980Factor() {
			setFactor(new BigDecimal("0.00980665"));
		}
	}

	public static class Unit0000098Factor extends Unit {
		public Unit0000098Factor() {
			setFactor(new BigDecimal("0.00000980665"));
		}
	}

	public static class StandardUnitQ extends Unit {
		public StandardUnitQ() {
			setFactor(Constants.MICRO);
		}
	}

	public static class StandardUnitK2 extends Unit {
		public StandardUnitK2() {
			setFactor(Constants.MILLION);
		}
	}

	public static class Unit4448Factor2 extends Unit {
		public Unit4448Factor2() {
			setFactor(new BigDecimal("4448.2216152605"));
		}
	}

	public static class Unit980Factor extends Unit {
		public Unit980Factor() {
			setFactor(new BigDecimal("9.80665"));
		}
	}

	public static class StandardUnitJ extends Unit {
		public StandardUnitJ() {
			setFactor(Constants.THOUSAND);
		}
	}

	public static class UnitGravityA extends Unit {
		public UnitGravityA() {
			setFactor(new BigDecimal("9.80665"));
		}
	}

	public static class Unit00980Factor2 extends Unit {
		public Unit00980Factor2() {
			setFactor(new BigDecimal("0.00980665"));
		}
	}

	public static class UnitGravityB extends Unit {
		public UnitGravityB() {
			setFactor(new BigDecimal("9.80665"));
		}
	}

	public static class Unit00980Factor3 extends Unit {
		public Unit00980Factor3() {
			setFactor(new BigDecimal("0.00980665"));
		}
	}

	public static class TinyUnit extends Unit {
		public TinyUnit() {
			setFactor(new BigDecimal("0.00001"));
		}
	}
}
