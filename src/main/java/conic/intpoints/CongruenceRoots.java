package conic.intpoints;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Roots z in [0, m) of a*z^2 + b*z + c ≡ 0 (mod m), ascending, found by trying every residue.
 */
public final class CongruenceRoots {

    private CongruenceRoots() {
    }

    public static List<BigInteger> find(BigInteger a, BigInteger b, BigInteger c, BigInteger m) {
        List<BigInteger> roots = new ArrayList<>();
        for (BigInteger z = BigInteger.ZERO; z.compareTo(m) < 0; z = z.add(BigInteger.ONE)) {
            if (a.multiply(z).add(b).multiply(z).add(c).mod(m).signum() == 0) {
                roots.add(z);
            }
        }
        return roots;
    }

    public static List<BigInteger> solve(BigInteger a, BigInteger b, BigInteger c, BigInteger m) {
        return find(a, b, c, m);
    }
}
