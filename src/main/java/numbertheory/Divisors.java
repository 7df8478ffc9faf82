/*
 * Tries each m up to sqrt(|n|); for example, 72 gives 1, 4, 9, 36.
 */
package numbertheory;

import java.util.ArrayList;
import java.util.List;

public final class Divisors {

    private Divisors() {
    }

    /**
     * The squares m*m that divide |n|, ascending, starting with 1.
     */
    public static List<Long> squareDivisors(long n) {
        List<Long> result = new ArrayList<>();
        n = Math.abs(n);
        // m <= n / m bounds m without overflowing m*m; for n = 0 the list is empty.
        for (long m = 1; m <= n / m; m++) {
            if (n % (m * m) == 0) {
                result.add(m * m);
            }
        }
        return result;
    }
}
