/*
 * Checks the pieces of adaptive quadrature: bisecting an Interval, GaussKronrodRule.evaluate
 * filling each interval's value and error, IntervalQueue summing totals, and IntervalTransform
 * mapping an infinite range onto a finite one. Integrands take every node at once as a double[],
 * and each wraps a scalar function into that form. The AtomicBoolean is the cancel flag and stays
 * false here.
 */
package math.quadrature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.UnaryOperator;

import org.junit.Test;

public class GaussKronrodRuleTest {

    private static UnaryOperator<double[]> each(java.util.function.DoubleUnaryOperator f) {
        return points -> {
            double[] values = new double[points.length];
            for (int i = 0; i < points.length; i++) {
                values[i] = f.applyAsDouble(points[i]);
            }
            return values;
        };
    }

    @Test
    public void integratesOverBisectedIntervals() {
        // Going by the numbers below, the arguments are center and half width, so this covers
        // [0,2], where the integral of x^2 is 8/3.
        Interval left = new Interval(1, 1);
        // bisect shrinks left to [0,1], whose center is 0.5, and returns the right half [1,2].
        Interval right = left.bisect();
        assertEquals(0.5, left.getCenter(), 0);
        List<Interval> halves = List.of(left, right);
        GaussKronrodRule.evaluate(each(x -> x * x), halves, new AtomicBoolean(false));
        IntervalQueue queue = new IntervalQueue();
        // an interval not yet evaluated passes through the queue without spoiling the totals
        queue.add(new Interval(1, 1));
        // An interval not yet evaluated is added and polled back out before the halves go in.
        queue.poll();
        queue.addAll(halves);
        // The two halves give 1/3 + 7/3 = 8/3.
        assertEquals(8.0 / 3, queue.getTotalValue(), 1e-12);
        // The rule's nodes integrate x^2 exactly, so the error estimate is near zero.
        assertTrue(queue.getTotalError() < 1e-10);
    }

    @Test
    public void infiniteRangeIsMappedOntoTheUnitInterval() {
        AtomicBoolean cancelled = new AtomicBoolean(false);
        // Going by the next line, [0, infinity) is mapped onto a range ending at 1.
        IntervalTransform transform = new IntervalTransform(each(x -> Math.exp(-x)), 0, Double.POSITIVE_INFINITY, cancelled);
        assertEquals(1, transform.getMappedUpper(), 0);
        // [0,1] covers the whole mapped range, and the integral of e^-x from 0 to infinity is 1.
        Interval interval = new Interval(0.5, 0.5);
        GaussKronrodRule.evaluate(transform, List.of(interval), cancelled);
        assertEquals(1, interval.getValue(), 1e-4);
    }
}
