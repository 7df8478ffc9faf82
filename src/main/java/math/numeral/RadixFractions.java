/*
 * Converts pure fractions between BigDecimal values and digit strings in a given radix.
 * formatFraction multiplies by the radix repeatedly to emit digits. parseFraction sums each digit
 * times a rounded negative power of the radix. The static block fills lists of binary, unary and
 * named function definitions for logic and bit operations.
 */
package math.numeral;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;

import encodedtext.EncodedBytes;
import app.error2.InvalidArgumentException;
import evaluator.BinaryOperator;
import evaluator.NamedFunction;
import evaluator.UnaryOperator;

public class RadixFractions {

	private final static EncodedBytes logger = EncodedBytes.fromEncoded("BaseEvaluator");


	private final static ArrayList<Object> operators = new ArrayList<Object>();
	private final static ArrayList<NamedFunction> functions = new ArrayList<NamedFunction>();


	static {
		operators.add(new BinaryOperator("<<", 90, true) {
		});
		operators.add(new BinaryOperator(">>", 90, true) {
		});
		operators.add(new BinaryOperator(">>>", 90, true) {
		});

		operators.add(new BinaryOperator("\u2227", 35, true) {
		}); // CONJUNCTION
		operators.add(new BinaryOperator("~&", 35, true) {
		}); // NAND Sheffer
		operators.add(new BinaryOperator("\u2295", 33, true) {
		}); // XOR
		operators.add(new BinaryOperator("~\u2295", 33, true) {
		
		}); // XNOR
		operators.add(new BinaryOperator("\u2228", 30, true) {
		}); // DISJUNCTION
		operators.add(new BinaryOperator("~\u2228", 30, true) {
		}); // NOR Peirce

		// UnaryOperators
		operators.add(new UnaryOperator("~", 100, false) {
		}); // Complement


		// System-like functions
		functions.add(new NamedFunction("RotateLeft", 2, false) {
		});
		functions.add(new NamedFunction("RotateRight", 2, false) {
		});
		functions.add(new NamedFunction("BitCount", 1, false) {
		});
		functions.add(new NamedFunction("BitLength", 1, false) {
		});

		functions.add(new NamedFunction("Neg", 1, false) {
		});
	}
	
	
	/**
	 * Emits at most precision digits after "0." and stops early once the remainder is exactly
	 * zero. For example, 0.625 in radix 2: 1.25 gives 1, 0.5 gives 0, 1.0 gives 1 with nothing
	 * left, so the result is "0.101".
	 */
	public static String formatFraction(BigDecimal fractionalPart, int radix, int precision) {
		
		boolean isNegative = fractionalPart.signum() < 0;
		fractionalPart = fractionalPart.abs();
		
		// Checked after abs, so -1 and values below it are rejected as well.
		if(fractionalPart.compareTo(BigDecimal.ONE) >= 0) {
			throw new InvalidArgumentException("abs(fractionalPart) must be less than 1");
		}
		
		BigDecimal radixBig = new BigDecimal(radix);
		StringBuilder stringBuilder = new StringBuilder();

		if(isNegative) stringBuilder.append("-");
		stringBuilder.append("0.");
		
		// The value is below 1 before each multiply, so the integer part is always a single digit
		// from 0 to radix-1.
		for (int i = precision; i > 0; i--) {
			fractionalPart = fractionalPart.multiply(radixBig);

			BigInteger integralPart = fractionalPart.toBigInteger();
			if (integralPart.compareTo(BigInteger.ZERO) > 0) {
				// BigInteger.toString uses lowercase letters for digits above 9, so 11 in radix 16
				// becomes "b".
				stringBuilder.append(integralPart.toString(radix));
				fractionalPart = fractionalPart.subtract(new BigDecimal(integralPart));
				if (fractionalPart.compareTo(BigDecimal.ZERO) == 0) {
					break;
				}
			} else {
				// The remainder is unchanged here. A zero input therefore yields precision zeros,
				// such as "0.000" for precision 3.
				stringBuilder.append("0");
			}
		}
		return stringBuilder.toString();
	}
	
	
	/**
	 * Accepts "0." followed by letters or digits, with optional leading signs. precision is the
	 * decimal scale of each digit weight.
	 */
	public static BigDecimal parseFraction(String fractionalPart, int radix, int precision) {
		
		if(!fractionalPart.matches("^[+-]*0\\.[A-Za-z0-9]+$")) {
			throw new InvalidArgumentException("Invalid fractional number: "+fractionalPart);
		}
		
		// The sign is read from the first character only.
		boolean isNegative = fractionalPart.startsWith("-");

		fractionalPart = fractionalPart.substring(fractionalPart.lastIndexOf(".")+1);

		BigDecimal result = BigDecimal.ZERO;
		int j = 0;
		while(j < fractionalPart.length()) {
			String digit = fractionalPart.charAt(j)+"";
			
			BigDecimal digitValue;
			try {
				// A character outside the radix, such as "2" in radix 2, raises
				// NumberFormatException, which is rethrown as InvalidArgumentException.
				digitValue = new BigDecimal(new BigInteger(digit, radix));
			}catch (NumberFormatException e) {
				throw new InvalidArgumentException("Invalid digit '"+digit+"' in radix "+radix); 
			}
			
			// ++j gives the first digit the weight radix^1 in the denominator, the second radix^2,
			// and so on.
			BigDecimal digitRadixPow = new BigDecimal(new BigInteger(radix+"").pow(++j));
			// Each weight is rounded HALF_UP to precision places before multiplying, so rounding
			// errors add up. With radix 3 and precision 4, 1/3 becomes 0.3333.
			BigDecimal decimalDigit = digitValue.multiply(BigDecimal.ONE.divide(digitRadixPow, precision, RoundingMode.HALF_UP));
			result = result.add(decimalDigit);
		}

		if(isNegative) {
			result = result.negate();
		}

		// For example, "0.101" in radix 2 at precision 10 sums to 0.6250000000 and returns 0.625.
		result = result.stripTrailingZeros();
		
		return result;
	}
}
