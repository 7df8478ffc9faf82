package app.mathutil;

public class CheckedMath {

    public static long checkedAdd(long x, long y) {
        long result = x + y;
        // Overflow only when the result's sign differs from both operands' signs.
        if (((x ^ result) & (y ^ result)) < 0L) {
            throw new ArithmeticException("long overflow");
        }
        return result;
    }

    public static long floorDiv(long x, long y) {
        // Division truncates toward zero; a y of zero throws ArithmeticException.
        long r = x / y;
        // if the signs are different and modulo not zero, round down
        if ((x ^ y) < 0 && (r * y != x)) {
            r--;
        }
        return r;
    }

    public static long floorMod(long x, long y) {
        // Result takes the sign of y: floorMod(-7, 2) is 1, floorMod(7, -2) is -1.
        return x - floorDiv(x, y) * y;
    }

    public static long checkedMultiply(long x, long y) {
        long result = x * y;
        // Both magnitudes below 2^31 means the product fits and needs no check.
        if ((Math.abs(x) | Math.abs(y)) >>> 31 != 0) {
            // Some bits greater than 2^31 that might cause overflow
            // Check the result using the divide operator
            // unless either is -1 when we check for Long.MIN_VALUE
            if (((y != 0) && (result / y != x)) || (x == Long.MIN_VALUE && y == -1)) {
                throw new ArithmeticException("long overflow");
            }
        }
        return result;
    }

    public static double nextDown(double d) {
        if (Double.isNaN(d) || d == Double.NEGATIVE_INFINITY) {
            return d;
        } else {
            // Both positive and negative zero step to the smallest negative subnormal.
            if (d == 0.0) {
                return -Double.MIN_VALUE;
            } else {
                // Adjacent doubles differ by one in their bit pattern; the sign decides the
                // direction.
                return Double.longBitsToDouble(Double.doubleToRawLongBits(d)
                        + ((d > 0.0) ? -1L : +1L));
            }
        }
    }

    public static long checkedSubtract(long x, long y) {
        long result = x - y;
        // Overflow only when x and y differ in sign and the result's sign differs from x.
        if (((x ^ result) & (y ^ x)) < 0L) {
            throw new ArithmeticException("long overflow");
        }
        return result;
    }
}
