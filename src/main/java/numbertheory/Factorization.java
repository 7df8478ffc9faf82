/*
 * Trial division that removes each prime fully, so no composite p can divide what is left; for
 * example, 360 gives 2, 3, 5.
 */
package numbertheory;

import java.util.ArrayList;
import java.util.List;

public final class Factorization {

    private Factorization() {
    }

    /**
     * The distinct prime factors of |n|, ascending.
     */
    public static List<Long> primeFactors(long n) {
        List<Long> factors = new ArrayList<>();
        n = Math.abs(n);
        for (long p = 2; p <= n / p; p++) {
            if (n % p == 0) {
                factors.add(p);
                while (n % p == 0) {
                    n /= p;
                }
            }
        }
        // A remainder above 1 has no factor up to its square root, so it is prime.
        if (n > 1) {
            factors.add(n);
        }
        return factors;
    }
}
