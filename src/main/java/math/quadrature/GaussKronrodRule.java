/*
 * Estimates the integral and its error over each interval in a batch with a 15-point Kronrod rule
 * that contains a 7-point Gauss rule. evaluate first lays out the sample points of every interval
 * in one array. It calls the integrand once on that whole array, then reads the values back by the
 * same layout to form both sums. The Kronrod sum becomes each interval's value, and the gap
 * between the two sums, rescaled and floored, becomes its error. Nothing is written back if the
 * shared cancellation flag is set once the integrand returns.
 */
package math.quadrature;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.UnaryOperator;

public class GaussKronrodRule {
    private static final double EPSILON = Math.ulp(1.0); // Eps
    /**
     * Positive abscissas inside (-1, 1) with the centre left out; the Gauss rule shares only the
     * entries at odd indices 1, 3 and 5.
     */
    public static double[] NODES = new double[]{ // abscissas
            0.20778495500789848,
            0.4058451513773972,
            0.5860872354676911,
            0.7415311855993945,
            0.8648644233597691,
            0.9491079123427585,
            0.9914553711208126
    };
    /**
     * Index 0 weights the centre, and index g weights the pair at plus and minus NODES[2g-1].
     */
    public static double[] GAUSS_WEIGHTS = new double[]{
            0.4179591836734694, // center
            0.3818300505051189,
            0.27970539148927664,
            0.1294849661688697
    };
    /**
     * Index 0 weights the centre, and index j weights the pair at plus and minus NODES[j-1], so
     * the pairs shared with the Gauss rule use indices 2, 4 and 6.
     */
    public static double[] KRONROD_WEIGHTS = new double[]{
            0.20948214108472782,
            0.20443294007529889,
            0.19035057806478542,
            0.1690047266392679,
            0.14065325971552592,
            0.10479001032225019,
            0.06309209262997856,
            0.022935322010529224
    };

    public static void evaluate(UnaryOperator<double[]> integrand,
                                List<Interval> intervals,
                                AtomicBoolean cancelled) {
        // Each interval gets 15 slots: slot 0 is the centre, slots 1 to 6 hold the minus/plus
        // pairs for NODES 1, 3 and 5, and slots 7 to 14 hold the pairs for NODES 0, 2, 4 and 6.
        // The reading loops below depend on exactly this order.
        int n = 15 * intervals.size();
        double[] points = new double[n];

        for (int i = 0; i < intervals.size(); i++) {
            Interval interval = intervals.get(i);
            double center = interval.getCenter();
            double halfWidth = interval.getHalfWidth();
            int offset = 15 * i;

            points[offset] = center;
            for (int gg = 1; gg < 7; gg += 2) { // interlace real evaluations with those reused by Gauss-Legendre
                points[offset + gg] = center - NODES[gg] * halfWidth;
                points[offset + gg + 1] = center + NODES[gg] * halfWidth;
            }
            for (int kk = 0; kk < 7; kk += 2) { // remaining Kronrod evaluations
                points[offset + 15 - 8 + kk] = center - NODES[kk] * halfWidth;
                points[offset + 15 - 8 + kk + 1] = center + NODES[kk] * halfWidth;
            }
        }

        // The integrand must return at least as many values as points, in the same order. Checking
        // the flag first also keeps the null that IntervalTransform returns on cancellation from
        // being indexed.
        double[] values = integrand.apply(points);
        if (cancelled.get()) return;

        for (int i = 0; i < intervals.size(); i++) {
            Interval interval = intervals.get(i);
            double halfWidth = interval.getHalfWidth();
            int offset = 15 * i;

            double center = values[offset];
            double GGResult = center * GAUSS_WEIGHTS[0];
            double KGResult = center * KRONROD_WEIGHTS[0];
            // Sum of the absolute weighted terms, used later as the scale of rounding error.
            double result2Norm = Math.abs(KGResult);

            for (int gg = 1; gg <= 3; gg++) { // interlaced evaluations corresponding to Gauss-Legendre
                int kk = 2 * gg;
                double e1 = values[offset + kk - 1];
                double e2 = values[offset + kk];
                GGResult += (e1 + e2) * GAUSS_WEIGHTS[gg];
                KGResult += e1 * KRONROD_WEIGHTS[kk] + e2 * KRONROD_WEIGHTS[kk];
                result2Norm += Math.abs(e1 * KRONROD_WEIGHTS[kk]) + Math.abs(e2 * KRONROD_WEIGHTS[kk]);
            }
            for (int kk = 0; kk <= 3; kk++) { // remaining Kronrod evaluations
                double e1 = values[offset + 7 + 2 * kk];
                double e2 = values[offset + 7 + 2 * kk + 1];
                KGResult += e1 * KRONROD_WEIGHTS[2 * kk + 1] + e2 * KRONROD_WEIGHTS[2 * kk + 1];
                result2Norm += Math.abs(e1 * KRONROD_WEIGHTS[2 * kk + 1]) + Math.abs(e2 * KRONROD_WEIGHTS[2 * kk + 1]);
            }

            result2Norm *= halfWidth;
            double value = KGResult * halfWidth;
            interval.setValue(value);

            double errorEstimate = Math.abs(KGResult - GGResult) * halfWidth;
            // The Kronrod weights sum to 2, so half the Kronrod sum is the mean of the integrand
            // over the interval.
            double approximation = KGResult * 0.5;
            // Weighted absolute deviation of the samples from that mean, which measures how much
            // the integrand varies.
            double unscaledErrorEstimate = Math.abs(values[offset] - approximation) * KRONROD_WEIGHTS[0];

            for (int gg = 1; gg <= 3; gg++) {
                int kk = 2 * gg;
                unscaledErrorEstimate += Math.abs(values[offset + kk - 1] - approximation) * KRONROD_WEIGHTS[kk]
                        + Math.abs(values[offset + kk] - approximation) * KRONROD_WEIGHTS[kk];
            }
            for (int kk = 0; kk <= 3; kk++) {
                unscaledErrorEstimate += Math.abs(values[offset + 15 - 8 + 2 * kk] - approximation) * KRONROD_WEIGHTS[2 * kk + 1]
                        + Math.abs(values[offset + 15 - 8 + 2 * kk + 1] - approximation) * KRONROD_WEIGHTS[2 * kk + 1];
            }

            unscaledErrorEstimate *= halfWidth;

            // rescale the error estimate by the spread of the integrand values
            if (unscaledErrorEstimate != 0.0 && errorEstimate != 0.0) {
                // Example: errorEstimate 1e-6 and an unscaled value of 1e-2 give t = 0.02 and s ≈
                // 0.00283, so the error becomes about 2.83e-5. Once s reaches 1, the error is
                // capped at the unscaled deviation.
                double t = (200.0 * errorEstimate) / unscaledErrorEstimate;
                double s = Math.pow(t, 1.5);
                if (s < 1.0) {
                    errorEstimate = unscaledErrorEstimate * s;
                } else
                    errorEstimate = unscaledErrorEstimate;
            }
            // make sure our error is not smaller than the accumulated quantization error

            double factor = 50.0 * EPSILON;
            // 50 ulps of 1.0 is about 1.11e-14. The guard keeps factor * result2Norm out of the
            // subnormal range, and the floor stops the reported error from dropping below the
            // rounding noise of the sum.
            if (result2Norm > Double.MIN_NORMAL / factor) {
                double threshold = factor * result2Norm;
                if (threshold > errorEstimate) {
                    errorEstimate = threshold;
                }
            }

            interval.setError(errorEstimate);
        }
    }
}
