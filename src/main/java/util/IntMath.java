package util;

/** integer utilities */
public final class IntMath {

	public static final double LOG10_2 = Math.log10(2);

	/** ceiling function for int division; Integer.MIN_VALUE when y is 0
	 * */
	public static int ceilDiv(int x, int y) {
		if(y==0) return Integer.MIN_VALUE;
		int q = x/y;
		// Truncation rounds toward zero, which is already the ceiling for negative quotients; only
		// positive inexact ones need +1, e.g. 7/2 gives 4 but -7/2 stays -3.
		if ((x^y)>0 && (q*y!=x)) q++;
		return q;
	}

	/**
	 * floor function for int division; Integer.MAX_VALUE when y is 0
	 *
	 */
	public static int floorDiv(int x, int y) { return y==0 ? Integer.MAX_VALUE : Math.floorDiv(x,y); }

	/** perfect square test */
	public static boolean isPerfectSquare(final long v) {
		if (v < 0) return false;
		// Squares mod 16 are only 0, 1, 4 or 9, so other residues fail without a sqrt.
		switch((int)(v & 0xF)){
			case 0: case 1: case 4: case 9: // 0,1,4,9 (mod 16)
				final long x = (long)Math.sqrt(v);
				return x*x == v;
			default:
				return false;
		}
	}

	/** a to the power b, using a shift for base 2 */
	public static int pow(int a, int b) {
		return a == 2 ? 1 << b : (int) Math.pow(a, b);
	}

	public static int saturatedAdd(int a, int b) {
		int naiveSum = a + b;
		// Overflow happened only if the result's sign differs from both operands.
		if (((a ^ naiveSum) & (b ^ naiveSum)) < 0) {
			return (long) a + b > 0 ? Integer.MAX_VALUE : Integer.MIN_VALUE;
		}
		return naiveSum;
	}
	public static int toIntSaturated(long i) {
		return i > Integer.MAX_VALUE ? Integer.MAX_VALUE :
							 i < Integer.MIN_VALUE ? Integer.MIN_VALUE :
							 (int) i;
	}

	public static int saturatedMultiply(int a, int b) {
		long s = (long) a * (long) b;
		int i = (int) s;
		// The product overflowed exactly when narrowing to int changes it.
		return i != s ? (s > 0 ? 0x7FFFFFFF : 0x80000000) : i;
	}

	public static int saturatedSubtract(int a, int b) {
		int naiveDifference = a - b;
		// Overflow is only possible when the operands differ in sign and the result's sign differs
		// from a.
		if (((a ^ b) & (a ^ naiveDifference)) < 0) {
			return (long) a - b > 0 ? Integer.MAX_VALUE : Integer.MIN_VALUE;
		} else {
			return naiveDifference;
		}
	}

}
