/*
 * Time units convert through the second, which Second maps one to one. Every other subclass holds
 * its own factor in seconds, multiplies by it in toBase, and divides by it in fromBase to 30
 * decimal places, rounding half up. convert casts the other unit to TimeUnit and delegates to this
 * package's UnitConverter, so a non-time unit throws ClassCastException. For example, 2 Hour to
 * Minute gives 2 × 3600 = 7200, then 7200 / 60 = 120 at scale 30.
 */
package units.time;

import app.units.core.Unit;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class TimeUnit extends Unit {

	/**
	 * Each subclass must make these two methods inverses of each other, apart from fromBase's
	 * rounding, or a round trip through UnitConverter would drift.
	 */
	public abstract BigDecimal fromBase(BigDecimal v);
	public abstract BigDecimal toBase(BigDecimal v);
	
	@Override
	public BigDecimal convert(BigDecimal value, Unit u) { return UnitConverter.convert(value, this, (TimeUnit)u); }
	
	public TimeUnit() {}
	
	public static class Hour extends TimeUnit {
		private final BigDecimal factor = new BigDecimal("3600");

		@Override
		public BigDecimal fromBase(BigDecimal v) {
			return v.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal v) {
			return v.multiply(factor);
		}
	}
	
	public static class Day extends TimeUnit {
		private final BigDecimal factor = new BigDecimal("86400");

		@Override
		public BigDecimal fromBase(BigDecimal v) {
			return v.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal v) {
			return v.multiply(factor);
		}
	}
	
	public static class Week extends TimeUnit {
		private final BigDecimal factor = new BigDecimal("604800");

		@Override
		public BigDecimal fromBase(BigDecimal v) {
			return v.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal v) {
			return v.multiply(factor);
		}
	}

	public static class Fortnight extends TimeUnit {
		/**
		 * This is twice Week's factor, so 1 Fortnight to Week gives 1209600 / 604800 = 2.
		 */
		private final BigDecimal factor = new BigDecimal("1209600");

		@Override
		public BigDecimal fromBase(BigDecimal v) {
			return v.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal v) {
			return v.multiply(factor);
		}
	}

	public static class CommonYear extends TimeUnit {
		private final BigDecimal factor = new BigDecimal("31536000");

		@Override
		public BigDecimal fromBase(BigDecimal v) {
			return v.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal v) {
			return v.multiply(factor);
		}
	}

	public static class GregorianYear extends TimeUnit {
		/**
		 * Decade, Century and Kiloyear use 10, 100 and 1000 times this factor, so 1 Century to
		 * GregorianYear gives exactly 100.
		 */
		private final BigDecimal factor = new BigDecimal("31556952");

		@Override
		public BigDecimal fromBase(BigDecimal v) {
			return v.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal v) {
			return v.multiply(factor);
		}
	}

	public static class LeapYear extends TimeUnit {
		private final BigDecimal factor = new BigDecimal("31622400");

		@Override
		public BigDecimal fromBase(BigDecimal v) {
			return v.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal v) {
			return v.multiply(factor);
		}
	}

	public static class TropicalYear extends TimeUnit {
		/**
		 * Fractional factors like this one are multiplied exactly in toBase; rounding enters only
		 * through fromBase's 30-place division.
		 */
		private final BigDecimal factor = new BigDecimal("31556925.19008");

		@Override
		public BigDecimal fromBase(BigDecimal v) {
			return v.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal v) {
			return v.multiply(factor);
		}
	}

	public static class SiderealYear extends TimeUnit {
		private final BigDecimal factor = new BigDecimal("31558149.7635456");

		@Override
		public BigDecimal fromBase(BigDecimal v) {
			return v.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal v) {
			return v.multiply(factor);
		}
	}

	public static class Decade extends TimeUnit {
		private final BigDecimal factor = new BigDecimal("315569520");

		@Override
		public BigDecimal fromBase(BigDecimal v) {
			return v.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal v) {
			return v.multiply(factor);
		}
	}

	public static class Century extends TimeUnit {
		private final BigDecimal factor = new BigDecimal("3155695200");

		@Override
		public BigDecimal fromBase(BigDecimal v) {
			return v.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal v) {
			return v.multiply(factor);
		}
	}

	public static class Kiloyear extends TimeUnit {
		private final BigDecimal factor = new BigDecimal("31556952000");

		@Override
		public BigDecimal fromBase(BigDecimal v) {
			return v.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal v) {
			return v.multiply(factor);
		}
	}

	/**
	 * Second has no factor: both directions return the input unchanged. A result in seconds
	 * therefore keeps the scale of toBase's product instead of the 30 places other targets get;
	 * for example, 2 Hour to Second gives 7200.
	 */
	public static class Second extends TimeUnit {

		@Override
		public BigDecimal fromBase(BigDecimal v) {
			return v;
		}

		@Override
		public BigDecimal toBase(BigDecimal v) {
			return v;
		}
	}
	
	public static class Minute extends TimeUnit {
		private final BigDecimal factor = new BigDecimal("60");

		@Override
		public BigDecimal fromBase(BigDecimal v) {
			return v.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal v) {
			return v.multiply(factor);
		}
	}

	public static class Millisecond extends TimeUnit {
		/**
		 * Factors below one make fromBase enlarge the value: 1 second becomes 1 / 0.001 = 1000
		 * milliseconds, at scale 30.
		 */
		private final BigDecimal factor = new BigDecimal("0.001");

		@Override
		public BigDecimal fromBase(BigDecimal v) {
			return v.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal v) {
			return v.multiply(factor);
		}
	}

	public static class Microsecond extends TimeUnit {
		/**
		 * In the same way, 1 second gives 1 / 0.000001 = 1000000 microseconds.
		 */
		private final BigDecimal factor = new BigDecimal("0.000001");

		@Override
		public BigDecimal fromBase(BigDecimal v) {
			return v.divide(factor, 30, RoundingMode.HALF_UP);
		}

		@Override
		public BigDecimal toBase(BigDecimal v) {
			return v.multiply(factor);
		}
	}
}
