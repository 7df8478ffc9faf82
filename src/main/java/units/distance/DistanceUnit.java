/*
 * Distance units convert through the kilometre, the unit with factor one. toBase multiplies by a
 * subclass's factor, and fromBase divides by it to 30 decimal places, rounding half up. convert
 * casts the other unit to DistanceUnit and hands both to this package's UnitConverter, so a
 * non-distance unit throws ClassCastException. For example, 2 Mile to Kilometer gives 2 × 1.609344
 * = 3.218688, which is then divided by one at scale 30.
 */
package units.distance;

import app.units.core.Constants;
import app.units.core.Unit;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class DistanceUnit extends Unit {

	/**
	 * Starts at one, so a subclass that never calls setFactor behaves like the base unit. A zero
	 * factor would make fromBase throw ArithmeticException.
	 */
	private BigDecimal factor = BigDecimal.ONE;
	
	public DistanceUnit() {}
	
	@Override
	public BigDecimal convert(BigDecimal value, Unit u) { return UnitConverter.convert(value, this, (DistanceUnit)u); }
	
	@Override
	public void setFactor(BigDecimal factor) {
		this.factor = factor;
	}
	
	public BigDecimal fromBase(BigDecimal v) {
		return v.divide(factor, 30, RoundingMode.HALF_UP);
	}

	public BigDecimal toBase(BigDecimal v) {
		return v.multiply(factor);
	}
	
	public static class Kilometer extends DistanceUnit {
		public Kilometer() {
			setFactor(BigDecimal.ONE);
		}
	}
	
	public static class Mile extends DistanceUnit {
		private final BigDecimal factor10 = new BigDecimal("1.609344");
		
		/**
		 * Field initializers run before the constructor body, so factor10 is already set when it
		 * is passed to setFactor.
		 */
		public Mile() {
			setFactor(factor10);
		}
	}
	
	public static class AstronomicalUnit extends DistanceUnit {
		private final BigDecimal factor2 = new BigDecimal("149597870.7");
		
		public AstronomicalUnit() {
			setFactor(factor2);
		}
	}
	
	public static class Hectoparsec extends DistanceUnit {
		private final BigDecimal factor3 = new BigDecimal("30856775700000");

		public Hectoparsec() {
			setFactor(factor3.multiply(Constants.BILLION));
		}
	}
	
	public static class Kiloparsec extends DistanceUnit {
		private final BigDecimal factor9 = new BigDecimal("30856775700000");

		public Kiloparsec() {
			setFactor(factor9.multiply(Constants.MILLION));
		}
	}
	
	public static class Parsec extends DistanceUnit {
		private final BigDecimal factor11 = new BigDecimal("30856775700000");

		public Parsec() {
			setFactor(factor11);
		}
	}
	
	public static class LightDay extends DistanceUnit {
		private final BigDecimal factor4 = new BigDecimal("25902068371.2");

		public LightDay() {
			setFactor(factor4);
		}
	}
	
	public static class LightHour extends DistanceUnit {
		private final BigDecimal factor5 = new BigDecimal("1079252848.8");

		public LightHour() {
			setFactor(factor5);
		}
	}
	
	public static class LightMinute extends DistanceUnit {
		private final BigDecimal factor6 = new BigDecimal("17987547.48");

		public LightMinute() {
			setFactor(factor6);
		}
	}
	
	public static class LightSecond extends DistanceUnit {
		private final BigDecimal factor7 = new BigDecimal("299792.458");

		public LightSecond() {
			setFactor(factor7);
		}
	}
	
	
	
	public static class LightYear extends DistanceUnit {
		private final BigDecimal factor8 = new BigDecimal("9460730472580.8");

		public LightYear() {
			setFactor(factor8);
		}
	}
}
