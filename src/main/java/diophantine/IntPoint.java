package diophantine;

import java.math.BigInteger;
import java.util.Objects;

/**
 * An integer pair. The conic solvers read it as (x, y), the arithmetic helpers as (a, b): both
 * names hold the same two values.
 */
public final class IntPoint {
    public final BigInteger x;
    public final BigInteger y;
    public final BigInteger a;
    public final BigInteger b;

    public IntPoint(BigInteger x, BigInteger y) {
        this.x = x;
        this.y = y;
        this.a = x;
        this.b = y;
    }

    public IntPoint(long x, long y) {
        this(BigInteger.valueOf(x), BigInteger.valueOf(y));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IntPoint && x.equals(((IntPoint) o).x) && y.equals(((IntPoint) o).y);
    }

    @Override
    public int hashCode() {
        return Objects.hash(x, y);
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
