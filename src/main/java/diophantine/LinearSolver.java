package diophantine;

import java.math.BigInteger;
import java.util.Collections;
import java.util.Iterator;

import iterators.BaseMapping;
import iterators.MappedIterator;
import numbertheory.Bezout;

public final class LinearSolver {

    private LinearSolver() {
    }

    /**
     * All integer points of a*x + b*y + c = 0, as (x0 + t*b/g, y0 - t*a/g) for t = 0, 1, -1, 2,
     * ... with g = gcd(a, b). Empty when g does not divide c.
     */
    public static Iterator<IntPoint> solve(BigInteger a, BigInteger b, BigInteger c) {
        BigInteger g = a.gcd(b);
        if (g.signum() == 0 || c.mod(g).signum() != 0) {
            return Collections.emptyIterator();
        }
        IntPoint st = Bezout.coefficients(a.divide(g), b.divide(g));
        BigInteger k = c.negate().divide(g);
        BigInteger x0 = st.x.multiply(k);
        BigInteger y0 = st.y.multiply(k);
        BigInteger stepX = b.divide(g);
        BigInteger stepY = a.divide(g).negate();
        return new MappedIterator<BigInteger, IntPoint>(new BaseMapping(),
                t -> new IntPoint(x0.add(stepX.multiply(t)), y0.add(stepY.multiply(t))));
    }
}
