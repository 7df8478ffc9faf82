/*
 * Wraps an integrand so that integrals with infinite bounds can be taken over a finite range. The
 * constructor picks that range, and apply maps each point in it onto the real line, calls the
 * wrapped integrand once on the whole batch, and multiplies each value by the derivative of the
 * map. Finite bounds pass points and values straight through. Callers integrate from
 * getMappedLower to getMappedUpper.
 */
package math.quadrature;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.UnaryOperator;

public class IntervalTransform implements UnaryOperator<double[]> {
    private UnaryOperator<double[]> inner;
    private AtomicBoolean cancelled;
    private double upperBound;
    private double lowerBound;
    private double mappedUpper;
    private double mappedLower;

    public IntervalTransform(
            UnaryOperator<double[]> inner,
            double lowerBound,
            double upperBound,
            AtomicBoolean cancelled
    ) {
        this.inner = inner;
        this.cancelled = cancelled;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;

        // One infinite bound maps to [0, 1) and two infinite bounds map to (-1, 1). Rule points
        // lying strictly inside such a range keep the 1 - t denominators in apply away from zero.
        if (Double.isFinite(lowerBound) && Double.isFinite(upperBound)) {
            mappedLower = lowerBound;
            mappedUpper = upperBound;
        } else if ((Double.isFinite(lowerBound) && Double.isInfinite(upperBound)) ||
                (Double.isInfinite(lowerBound) && Double.isFinite(upperBound))) {
            mappedLower = 0;
            mappedUpper = 1;
        } else if (Double.isInfinite(lowerBound) && Double.isInfinite(upperBound)) {
            mappedLower = -1;
            mappedUpper = 1;
        }
    }

    @Override
    public double[] apply(double[] points) {
        if (Double.isFinite(lowerBound) && Double.isFinite(upperBound)) {
            return inner.apply(points);
        }

        double[] mapped = new double[points.length];
        double[] multipliers = new double[points.length];
        if (Double.isFinite(lowerBound) && Double.isInfinite(upperBound)) {
            for (int i = 0; i < points.length; i++) {
                // Maps by x = a + t/(1-t), with dx/dt = 1/(1-t)^2. For example, t = 0.5 gives x =
                // a + 1 and a multiplier of 4.
                mapped[i] = lowerBound + points[i] / (1 - points[i]);
                multipliers[i] = 1 / ((1 - points[i]) * (1 - points[i]));
            }
        } else if (Double.isInfinite(lowerBound) && Double.isFinite(upperBound)) {
            for (int i = 0; i < points.length; i++) {
                // Mirror map running downward from the upper bound. The multiplier stays positive
                // because the reversed direction of integration cancels the negative derivative.
                mapped[i] = upperBound - points[i] / (1 - points[i]);
                multipliers[i] = 1 / ((1 - points[i]) * (1 - points[i]));
            }
        } else {
            for (int i = 0; i < points.length; i++) {
                // Maps by x = t/(1-t^2), with derivative (1+t^2)/(1-t^2)^2. For example, t = 0.5
                // gives x ≈ 0.667 and a multiplier of about 2.22.
                mapped[i] = points[i] / (1 - points[i] * points[i]);
                multipliers[i] = (points[i] * points[i] + 1) / ((1 - points[i] * points[i]) * (1 - points[i] * points[i]));
            }
        }

        double[] values = inner.apply(mapped);
        // Returns null when cancelled, so callers must check the flag before reading the result.
        if (cancelled.get()) return null;

        for (int i = 0; i < points.length; i++) {
            // Scales the array returned by the wrapped integrand in place.
            values[i] *= multipliers[i];
        }
        return values;
    }

    public double getMappedLower() {
        return mappedLower;
    }

    public double getMappedUpper() {
        return mappedUpper;
    }
}
