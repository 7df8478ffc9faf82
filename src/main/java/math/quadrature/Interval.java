/*
 * Holds one subinterval as a centre and half-width, together with its last computed integral value
 * and error. The error starts infinite, so an interval not yet evaluated ranks ahead of every
 * finite error.
 */
package math.quadrature;

public class Interval implements Comparable<Interval> {
    private double center = 0;  // Midpoint of the interval
    private double error = Double.POSITIVE_INFINITY; // Integral error estimate
    private double halfWidth = 0; // Half of the interval's width
    private double value = 0;  // Integral value

    public Interval(double center, double halfWidth) {
        this.center = center;
        this.halfWidth = halfWidth;
    }

    /**
     * The order is reversed so that a larger error compares as smaller, which puts the worst
     * interval at the head of a PriorityQueue. The error must not change while the interval is
     * queued.
     */
    @Override
    public int compareTo(Interval that) {
        if (this.error == that.error)
            return 0;
        else
            return this.error < that.error ? 1 : -1;
    }

    /**
     * Splits in place: centre 0 with half-width 1 becomes centre -0.5, plus a new right half at
     * 0.5, both with half-width 0.5. This interval's value and error stay stale until it is
     * evaluated again.
     */
    public Interval bisect() {
        this.halfWidth /= 2;
        Interval right = new Interval(center + halfWidth, halfWidth);
        this.center -= halfWidth;
        return right;
    }

    public double getCenter() {
        return center;
    }

    public double getError() {
        return error;
    }

    public double getHalfWidth() {
        return halfWidth;
    }

    public double getValue() {
        return value;
    }

    public void setError(double error) {
        this.error = error;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
