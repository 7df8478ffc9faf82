/*
 * Checks the integer-point solvers for the conic a*x^2+b*xy+c*y^2+d*x+e*y+f = 0 on ellipses,
 * Pell-type forms, hyperbolas and parabolas, and also BigIntegerMath's integer square root. Each
 * solver hands back an iterator of IntPoint. take pulls a bounded number of points from it, checks
 * each point against the same six coefficients (passed again as longs), and collects them. The
 * order of take's k values must match terms: x^2, xy, y^2, x, y, 1.
 */
package conic.intpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;

import app.sollelio.BigIntegerMath;
import diophantine.IntPoint;

public class ConicSolversTest {

    private static BigInteger big(long v) {
        return BigInteger.valueOf(v);
    }

    /** Takes n points, checks each lies on a*x^2+b*xy+c*y^2+d*x+e*y+f = 0, returns them. */
    private static Set<IntPoint> take(Iterator<IntPoint> it, int n, long... k) {
        // Being a set, a point returned twice counts once, and the equality checks below compare
        // contents regardless of order.
        Set<IntPoint> points = new LinkedHashSet<>();
        // Stops at n or when the iterator runs out, so a finite solution set yields fewer than n
        // points and an empty iterator yields an empty set.
        for (int i = 0; i < n && it.hasNext(); i++) {
            IntPoint p = it.next();
            // For (2,-2) on the ellipse with k = 1,0,2,-2,0,-8 the terms give 4 + 0 + 8 - 4 + 0 -
            // 8 = 0.
            BigInteger[] terms = {p.x.multiply(p.x), p.x.multiply(p.y), p.y.multiply(p.y), p.x, p.y, BigInteger.ONE};
            BigInteger value = BigInteger.ZERO;
            for (int j = 0; j < 6; j++) {
                value = value.add(terms[j].multiply(big(k[j])));
            }
            // Only an exact zero passes, and the failure message names the offending point.
            assertEquals("point " + p, 0, value.signum());
            points.add(p);
        }
        return points;
    }

    @Test
    public void ellipseGivesAllItsPoints() {
        // x^2+2y^2-2x-8 = 0 is (x-1)^2+2y^2 = 9. y = 0 gives x = 4 or -2, y = ±2 gives x = 0 or 2,
        // and y = ±1 leaves 7, which is not a square, so asking for 50 points yields exactly these
        // six.
        Set<IntPoint> points = take(ConicPointSolver.solutionIterator(big(1), big(0), big(2), big(-2), big(0), big(-8)),
                50, 1, 0, 2, -2, 0, -8);
        assertEquals(new LinkedHashSet<>(Arrays.asList(new IntPoint(2, -2), new IntPoint(0, 2), new IntPoint(2, 2),
                new IntPoint(0, -2), new IntPoint(4, 0), new IntPoint(-2, 0))), points);
        assertTrue(take(ConicPointSolver.solutionIterator(big(1), big(0), big(1), big(0), big(0), big(-25)),
                50, 1, 0, 1, 0, 0, -25).contains(new IntPoint(-3, 4)));
    }

    @Test
    public void pellEquationWalksItsUnits() {
        // x^2-2y^2 = 1, where the constant passed to iterate matches f in take. 17^2 = 289 =
        // 2*144+1 and 99^2 = 9801 = 2*4900+1, and both appear within the first 12 points.
        Set<IntPoint> points = take(PointEnumerator.iterate(big(1), big(0), big(-2), big(-1)), 12, 1, 0, -2, 0, 0, -1);
        assertTrue(points.containsAll(Arrays.asList(new IntPoint(1, 0), new IntPoint(3, 2), new IntPoint(17, 12),
                new IntPoint(99, 70))));
        // x^2-3y^2 = 6 is only checked for each point lying on the curve, e.g. (3,1): 9 - 3 = 6.
        take(PointEnumerator.iterate(big(1), big(0), big(-3), big(-6)), 12, 1, 0, -3, 0, 0, -6);
    }

    @Test
    public void hyperbolaWithLinearTerms() {
        // x^2-3y^2+x+y = 0: (5,-3) gives 25 - 27 + 5 - 3 = 0 and (1,1) gives 1 - 3 + 1 + 1 = 0.
        Set<IntPoint> points = take(ConicSolutionSearch.solve(big(1), big(0), big(-3), big(1), big(1), big(0)),
                12, 1, 0, -3, 1, 1, 0);
        assertTrue(points.containsAll(Arrays.asList(new IntPoint(0, 0), new IntPoint(1, 1), new IntPoint(5, -3))));
        take(ConicSolutionSearch.solve(big(2), big(3), big(-1), big(1), big(0), big(-5)), 10, 2, 3, -1, 1, 0, -5);
        // x^2 - xy - y^2 + 5y + 19 = 0 has no integer points
        assertTrue(take(ConicSolutionSearch.solve(big(1), big(-1), big(-1), big(0), big(5), big(19)), 5, 1, -1, -1, 0, 5, 19).isEmpty());
    }

    @Test
    public void squareDiscriminantGivesItsFinitePoints() {
        // x^2-y^2 = 15 has a square discriminant, so it factors as (x-y)(x+y) = 15 and has
        // finitely many points: (8,7) gives 64 - 49 and (4,1) gives 16 - 1, in all sign
        // combinations, eight in all.
        assertEquals(new LinkedHashSet<>(Arrays.asList(new IntPoint(-8, 7), new IntPoint(8, 7), new IntPoint(-4, 1),
                new IntPoint(4, 1), new IntPoint(8, -7), new IntPoint(-8, -7), new IntPoint(4, -1), new IntPoint(-4, -1))),
                take(ConicSolutionSearch.solve(big(1), big(0), big(-1), big(0), big(0), big(-15)), 20, 1, 0, -1, 0, 0, -15));
        // xy = 6 has the divisor pairs (1,6), (2,3), (3,2) and (6,1) plus their negatives, giving
        // 8 points even though 20 are asked for.
        assertEquals(8, take(ConicSolutionSearch.solve(big(0), big(1), big(0), big(0), big(0), big(-6)), 20, 0, 1, 0, 0, 0, -6).size());
    }

    @Test
    public void parabolas() {
        // y = x^2, so (-2,4) lies on it.
        assertTrue(take(QuadraticSolver.solveQuadratic(big(1), big(0), big(0), big(0), big(-1), big(0)), 8,
                1, 0, 0, 0, -1, 0).contains(new IntPoint(-2, 4)));
        // no x^2 term: solved with the axes swapped
        assertTrue(take(QuadraticSolver.solveQuadratic(big(0), big(0), big(1), big(-1), big(0), big(0)), 8,
                0, 0, 1, -1, 0, 0).contains(new IntPoint(4, -2)));
        // (x + y)^2 = 9 splits into two lines
        assertEquals(8, take(QuadraticSolver.solveQuadratic(big(1), big(2), big(1), big(0), big(0), big(-9)), 8,
                1, 2, 1, 0, 0, -9).size());
    }

    @Test(expected = IllegalArgumentException.class)
    public void degenerateFormIsRejected() {
        // x^2-2y^2 with constant 0 is the form the test treats as degenerate, and solveAll must
        // throw for it.
        PointEnumerator.solveAll(big(1), big(0), big(-2), big(0));
    }

    @Test
    public void integerSquareRootRoundsDown() {
        // The root rounds down: 1^2 <= 3 < 2^2 and 3^2 <= 10 < 4^2.
        assertEquals(big(1), BigIntegerMath.sqrt(big(3)));
        assertEquals(big(3), BigIntegerMath.sqrt(big(10)));
        // For 24 the root is 4 and the remainder 24 - 16 = 8, so subtracting 8 from element 1
        // leaves 0.
        assertEquals(big(0), BigIntegerMath.sqrtAndRemainder(big(24))[1].subtract(big(8)));
    }
}
