/*
 * An endless iterator over all integers in order of absolute value, with positive before negative.
 */
package iterators;

import java.math.BigInteger;
import java.util.Iterator;

/**
 * Every integer once: 0, 1, -1, 2, -2, ... It never ends.
 */
public class BaseMapping implements Iterator<BigInteger> {
    private BigInteger next = BigInteger.ZERO;

    @Override
    public boolean hasNext() {
        return true;
    }

    @Override
    public BigInteger next() {
        BigInteger current = next;
        // A positive value goes to its negation, zero or a negative one to its negation plus one:
        // 0→1, 1→-1, -1→2, 2→-2.
        next = current.signum() > 0 ? current.negate() : current.negate().add(BigInteger.ONE);
        return current;
    }
}
