/*
 * Extended Euclid on BigIntegers: beside each remainder it carries s and t with s*x + t*y equal to
 * that remainder. For example, (3, 5) gives (2, -1).
 */
package numbertheory;

import java.math.BigInteger;

import diophantine.IntPoint;

public final class Bezout {

    private Bezout() {
    }

    /**
     * Returns (s, t) with s*x + t*y = gcd(x, y), which is 1 for coprime x and y.
     */
    public static IntPoint coefficients(BigInteger x, BigInteger y) {
        BigInteger oldR = x, r = y;
        BigInteger oldS = BigInteger.ONE, s = BigInteger.ZERO;
        BigInteger oldT = BigInteger.ZERO, t = BigInteger.ONE;
        while (r.signum() != 0) {
            BigInteger q = oldR.divide(r);
            BigInteger next = oldR.subtract(q.multiply(r));
            oldR = r;
            r = next;
            next = oldS.subtract(q.multiply(s));
            oldS = s;
            s = next;
            next = oldT.subtract(q.multiply(t));
            oldT = t;
            t = next;
        }
        // Truncating division can leave a negative gcd; negating both coefficients makes it
        // positive, e.g. x = -4, y = 0 gives (-1, 0).
        if (oldR.signum() < 0) {
            return new IntPoint(oldS.negate(), oldT.negate());
        }
        return new IntPoint(oldS, oldT);
    }
}
