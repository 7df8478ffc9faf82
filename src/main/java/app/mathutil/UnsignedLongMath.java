package app.mathutil;

public class UnsignedLongMath {

    /**
     * Returns the result of dividing p by q, where both are treated as unsigned 64-bit
     * integers.
     */
    public static long divideUnsigned(long p, long q) {
        // A q of zero reaches the division below and throws ArithmeticException.
        if (q >= 0) {
            // Halving p makes it non-negative for signed division; the doubled estimate is at most
            // one short.
            long r = (p >>> 1) / q << 1;
            long rem = p - r * q;
            // add one more when the remainder is still at least q (unsigned)
            return r + ((rem | ~(rem - q)) >>> 63);
        }
        // q has the top bit set, so the quotient is 1 if p >= q (unsigned), else 0
        return (p & ~(p - q)) >>> 63;
    }
}
