package numbertheory;

import java.math.BigInteger;
import java.util.List;

import diophantine.IntPoint;

public final class Crt {

    private Crt() {
    }

    /**
     * Chinese remainder theorem: each point is (residue, modulus), the moduli pairwise coprime.
     * Returns the value in [0, product of the moduli) that has every residue.
     */
    public static BigInteger solve(List<IntPoint> congruences) {
        BigInteger value = BigInteger.ZERO;
        BigInteger modulus = BigInteger.ONE;
        for (IntPoint congruence : congruences) {
            BigInteger m = congruence.b;
            // value + modulus*j ≡ residue (mod m)
            BigInteger j = congruence.a.subtract(value).multiply(modulus.modInverse(m)).mod(m);
            value = value.add(modulus.multiply(j));
            modulus = modulus.multiply(m);
        }
        return value.mod(modulus);
    }
}
