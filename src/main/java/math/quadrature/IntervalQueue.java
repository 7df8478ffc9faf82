/*
 * Priority queue of intervals with the largest error first, keeping running sums of value and
 * error as intervals are added and polled.
 */
package math.quadrature;

import java.util.PriorityQueue;

public class IntervalQueue extends PriorityQueue<Interval> {
    private double totalError = 0;
    private double totalValue = 0;
    /**
     * Infinite errors are counted rather than summed, because subtracting infinity from an
     * infinite total would give NaN.
     */
    private int infiniteErrors = 0;

    @Override
    public boolean add(Interval interval) {
        totalValue += interval.getValue();
        if (interval.getError() == Double.POSITIVE_INFINITY) infiniteErrors++; else totalError += interval.getError();
        return super.add(interval);
    }

    public double getTotalError() {
        return infiniteErrors > 0 ? Double.POSITIVE_INFINITY : totalError;
    }

    public double getTotalValue() {
        return totalValue;
    }

    /**
     * The queue must not be empty, since the polled element is read directly. Subtracting the same
     * fields that add summed keeps the totals right only if those fields did not change while the
     * interval was queued.
     */
    @Override
    public Interval poll() {
        Interval interval = super.poll();
        totalValue -= interval.getValue();
        if (interval.getError() == Double.POSITIVE_INFINITY) infiniteErrors--; else totalError -= interval.getError();
        return interval;
    }
}
