/*
 * Finds the integer points of a binary quadratic conic with coefficients a, b, c and constant d,
 * with no linear terms. solveAll reduces the form and, when the leading coefficient shares a
 * factor with d, moves to an equivalent form through Transform2 and maps the answers back. It then
 * splits d by its square divisors. For each root z of the congruence modulo the quotient, it keeps
 * the point with the smallest y found by continued-fraction searches; odd and even b are handled
 * separately. iterate returns the base points plus their negatives when the discriminant is a
 * square, and otherwise an endless PointIterator whose only mutable state is its basis index and
 * current cycle element.
 */
package conic.intpoints;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import app.sollelio.BigIntegerMath;

import diophantine.ArithmeticUtils;
import diophantine.IntPoint;

import numbertheory.ContinuedFraction;
import numbertheory.Divisors;

public class PointEnumerator {

    /**
     * Scans the omega values from periodStart over one period, or two periods when the period
     * length is odd. It looks for the first index i >= 1 whose value has magnitude bR2d and the
     * sign required for its parity: sign*bR2d at even i, -sign*bR2d at odd i. With bR2d = 1 and
     * sign = -1, a value -1 at i = 2 or 1 at i = 3 matches. Returns -1 when nothing matches;
     * callers read convergent i - 1 only when the result is positive.
     */
    private static int findIndex(
            ContinuedFraction seq,
            BigInteger a, BigInteger modulus, BigInteger c,
            long bR2d, int sign
    ) {
        BigInteger a1 = a;
        BigInteger m1 = modulus;
        BigInteger c1 = c;
        long bR2d1 = bR2d;
        //check for omega at or near middle
        final int middle;
        final int len;
        // Scanning an odd period twice means each position in it is seen once at an even index and
        // once at an odd index, since positions p and p + L differ in parity when L is odd.
        if (seq.periodLength() % 2 == 0) {
            middle = seq.periodStart();
            len = seq.periodLength();
        } else {
            middle = seq.periodStart();
            len = seq.periodLength() * 2;
        }
        final List<BigInteger> omegas2 = seq.omegas(middle + len, a1, m1, c1);
        // Starting at 1 means a match never returns 0, so index - 1 in the callers is never
        // negative.
        for (int i = 1; i < omegas2.size(); i++) {
            final BigInteger bi = omegas2.get(i);
            try {
                // An omega too large for a long cannot equal bR2d, so the ArithmeticException from
                // the checked conversion only skips that entry.
                final long l = BigIntegerMath.toLongChecked(bi);
                if (Math.abs(l) == bR2d1) {
                    if (i % 2 == 0) {
                        if (l == sign * bR2d1) {
                            return i;
                        }
                    } else {
                        if (l == -sign * bR2d1) {
                            return i;
                        }
                    }
                }
            } catch (ArithmeticException ignored) {
                //special case where bi is larger than a long
            }
        }
        return -1;
    }

    /**
     * Finds the solution with the smallest y-value of a quadratic equation
     * with integral points
     */
    private static Optional<IntPoint> minimalSolution(
            BigInteger a,
            BigInteger modulus,
            BigInteger c,
            BigInteger k,
            BigInteger d,
            BigInteger z
    ) {
        //even and odd middle coefficients are handled separately
        final Set<IntPoint> r = modulus.mod(BigIntegerMath.TWO).signum() == 0 ?
                solveEven(
                        a, modulus, c, k, d, z
                ) :
                solveOdd(
                        a, modulus, c, k, d, z
                );
        // The point with the smallest second coordinate wins. If both searches fail, the set is
        // empty, the Optional is empty, and solveForDivisors adds nothing for this root.
        return r.stream().min((xd1, xd2) -> {
            return xd1.b.compareTo(xd2.b);
        });
    }

    private static Set<IntPoint> solveEven(
            BigInteger a,
            BigInteger modulus,
            BigInteger c,
            BigInteger k,
            BigInteger d,
            BigInteger z
    ) {
        final Set<IntPoint> results = new HashSet<>();

        // sign is +1 for a negative k and -1 for a positive k. The second search below uses the
        // opposite sign.
        final int sign = k.negate().signum();

        // With an even b, nothing needs halving beyond b/2: z1 = a*z + b/2, m1 = a*|k|, and d is
        // quartered with truncating division. For example, a = 1, b = 2, z = 3, k = -5 gives z1 =
        // 4 and m1 = 5.
        BigInteger z1 = a.multiply(z).add(modulus.divide(BigIntegerMath.TWO));
        BigInteger m1 = a.multiply(k.abs());
        final BigInteger c1 = d.divide(BigInteger.valueOf(4));
        {
            final BigInteger a1 = z1.negate();
            final BigInteger m2 = m1;
            final BigInteger c2 = c1;
            final ContinuedFraction seq = ContinuedFraction.ofQuadratic(
                    a1, c2, m2
            );

            // For an even b the omega magnitude searched for is 1.
            final int index = findIndex(seq, a1, c2, m2, 1, sign);

            if (index > 0) {
                // A match at i uses convergent i - 1, whose (t, s) becomes (s*z + |k|*t, s) in
                // transformPoint.
                final IntPoint ts = seq.convergent(index-1);

                results.add(transformPoint(ts, z, k.abs()));
            }
        }
        {
            // The second expansion uses z1 itself instead of -z1 and a negated modulus, and
            // searches with -sign.
            final BigInteger modulusNew = m1.negate();
            final ContinuedFraction seq2 = ContinuedFraction.ofQuadratic(
                    z1, c1, modulusNew
            );

            final int index2 = findIndex(seq2, z1, c1, modulusNew, 1, -sign);

            if (index2 > 0) {
                final IntPoint ts = seq2.convergent(index2-1);

                results.add(transformPoint(ts, z, k.abs()));
            }
        }

        return results;
    }

    private static Set<IntPoint> solveOdd(
            BigInteger a,
            BigInteger modulus,
            BigInteger c,
            BigInteger k,
            BigInteger d,
            BigInteger z
    ) {
        final Set<IntPoint> results = new HashSet<>();

        final int sign = k.negate().signum();

        // With an odd b nothing is halved: z1 = 2*a*z + b, m1 = 2*a*|k|, d is used whole, and
        // findIndex looks for magnitude 2. For a = 1, b = 1, z = 2, k = -3 this gives z1 = 5 and
        // m1 = 6.
        BigInteger z1 = BigIntegerMath.TWO.multiply(a).multiply(z).add(modulus);
        BigInteger m1 = BigIntegerMath.TWO.multiply(a).multiply(k.abs());
        final BigInteger c1 = d;

        final BigInteger a1 = z1.negate();
        final BigInteger m2 = m1;
        final BigInteger c2 = c1;
        final ContinuedFraction seq = ContinuedFraction.ofQuadratic(
                a1, c2, m2
        );

        final int index = findIndex(seq, a1, c2, m2, 2, sign);

        if (index > 0) {
            final IntPoint ts = seq.convergent(index-1);

            results.add(transformPoint(ts, z, k.abs()));
        }
        {
            final BigInteger modulusNew = m1.negate();
            final ContinuedFraction seq2 = ContinuedFraction.ofQuadratic(
                    z1, c1, modulusNew
            );

            final int index2 = findIndex(seq2, z1, c1, modulusNew, 2, -sign);

            if (index2 > 0) {
                final IntPoint ts = seq2.convergent(index2-1);

                results.add(transformPoint(ts, z, k.abs()));
            }
        }

        // This step runs only when d is 5 and a's sign differs from sign. It takes the convergents
        // at periodStart - 1 and periodStart - 2, or at 2 and 1 when the period starts at 0 or 1.
        // Their difference (dt, ds) is mapped the same way transformPoint maps a convergent,
        // giving (ds*z + |k|*dt, ds).
        if (d.equals(BigInteger.valueOf(5)) && a.signum() != sign) {
            //extra solution from the difference of two consecutive convergents
            int index1 = seq.periodStart() <= 1 ? 2 : seq.periodStart() - 1;
            final IntPoint t1 = seq.convergent(index1);
            final IntPoint t0 = seq.convergent(index1 - 1);
            final BigInteger dt1 = t1.a.subtract(t0.a);
            final BigInteger ds1 = t1.b.subtract(t0.b);
            final BigInteger tnew = ds1.multiply(z).add(k.abs().multiply(dt1));
            final BigInteger snew = ds1;
            results.add(new IntPoint(tnew, snew));
        }

        return results;
    }

    /**
     * Collects the minimal solution for each root of the congruence modulo {@code |k|}
     */
    private static Set<IntPoint> solveForDivisors(BigInteger a, BigInteger b, BigInteger c, BigInteger k, BigInteger d) {
        // The roots are taken modulo |k|, so the sign of k only affects the sign used by the
        // continued-fraction searches.
        final List<BigInteger> zs = CongruenceRoots.find(a, b, c, k.abs());
        final Set<IntPoint> results = new HashSet<>();
        for (BigInteger z : zs) {
            // b is passed in minimalSolution's modulus slot, whose parity chooses solveEven or
            // solveOdd. d here is the discriminant that solveLifted passes down.
            final Optional<IntPoint> minSol = minimalSolution(a, b, c, k, d, z);
            minSol.ifPresent(e -> results.add(e));
        }
        return results;
    }

    public static List<IntPoint> solveAll(
            BigInteger a, BigInteger b, BigInteger c, BigInteger d
    ) {
        // The conic determinant is formed with zero linear terms and the form's discriminant, and
        // a zero value is rejected before any reduction.
        final BigInteger cur = ArithmeticUtils.conicDeterminant(a, b, c, BigInteger.ZERO, BigInteger.ZERO, d, ArithmeticUtils.discriminant(a, b, c));
        if (cur.signum() == 0) {
            throw new IllegalArgumentException("k must be non-zero");
        }
        final CurveForm originalEquation = new CurveForm(a, b, c, d);
        final CurveForm reducedEquation = originalEquation.reduce();
        // UNSOLVABLE is compared by identity, as the marker instance that reduce returns.
        if (reducedEquation == CurveForm.UNSOLVABLE) {
            return Collections.emptyList();
        } else {
            // Transform2 maps the form with a unimodular matrix. applyAll multiplies each solution
            // of the new form by the same matrix, which gives a solution of the reduced form.
            if (reducedEquation.a.gcd(reducedEquation.d).equals(BigInteger.ONE)) {
                //coprime, solve directly
                return solveLifted(reducedEquation);
            } else {
                final Transform2 transform = Transform2.create(reducedEquation);
                final CurveForm coprimeEquation = transform.apply(reducedEquation);
                final List<IntPoint> coprimeSolutions = solveLifted(coprimeEquation);

                return transform.applyAll(coprimeSolutions);
            }
        }
    }


    private static List<IntPoint> solveLifted(CurveForm coprimeCurve) {
        final List<IntPoint> results = new ArrayList<>();
        // |d| must fit in a long, or toLongChecked throws.
        final List<Long> factors = Divisors.squareDivisors(
                BigIntegerMath.toLongChecked(coprimeCurve.absD)
        );
        for (Long l : factors) {
            final BigInteger bl = BigInteger.valueOf(l);
            // Scaling x and y by r scales the form by r^2. So each square divisor l of |d| is
            // handled by solving with constant d/l and multiplying the points by sqrt(l). For
            // example, d = -12 and l = 4 give constant -3 and factor 2.
            final Set<IntPoint> derivedSquaresAbc = solveForDivisors(coprimeCurve.a, coprimeCurve.b, coprimeCurve.c, coprimeCurve.d.divide(bl), coprimeCurve.discriminant);
            final BigInteger sqrt = BigIntegerMath.sqrt(bl);
            final List<IntPoint> origFromDerived = derivedSquaresAbc.stream().map(e -> {
                return new IntPoint(e.a.multiply(sqrt), e.b.multiply(sqrt));
            }).collect(Collectors.toList());
            results.addAll(origFromDerived);
        }
        return results;
    }

    private static IntPoint transformPoint(IntPoint v, BigInteger p, BigInteger q) {
        // Maps (t, s) to (s*p + q*t, s). For example, t = 2, s = 1, p = 3, q = 5 gives (13, 1).
        final BigInteger a = v.b.multiply(p).add(q.multiply(v.a));
        final BigInteger b = v.b;
        return new IntPoint(a, b);
    }

    /**
     * Returns an unbounded iterator over solutions built from the base solutions
     */
    public static Iterator<IntPoint> iterate(
            BigInteger a, BigInteger b, BigInteger c, BigInteger modulus
    ) {
        // An empty base list returns an empty iterator before the discriminant is examined.
        final List<IntPoint> dnps = solveAll(a, b, c, modulus);
        if (dnps.isEmpty()) {
            return Collections.emptyIterator();
        } else if (ArithmeticUtils.isSquare(ArithmeticUtils.discriminant(a, b, c))) {
            // A square discriminant has no unit but -1: the points are the base ones and their
            // negatives.
            final List<IntPoint> points = new ArrayList<>(dnps);
            dnps.forEach(p -> points.add(new IntPoint(p.a.negate(), p.b.negate())));
            return points.iterator();
        } else {
            // This iterator never reports an end, so callers must bound their own loop.
            return new PointIterator(
                    a, b, c, dnps
            );
        }
    }

    /**
     * Pairs each cycle element with every base point in turn. After the last base point, the index
     * wraps to 0 and a new cycle element is drawn. For a two-point basis the order is (u0, p0),
     * (u0, p1), (u1, p0), and so on.
     */
    private static class PointIterator implements Iterator<IntPoint> {
        /**
         * Starting at -1 makes the first advance land on index 0, paired with the element drawn in
         * the constructor.
         */
        private int index = -1;
        private final BigInteger coeffA;
        private final BigInteger coeffB;
        private final BigInteger coeffC;
        private final List<IntPoint> basis;
        private final Iterator<IntPoint> cycle;
        private IntPoint current;

        public PointIterator(BigInteger coeffA, BigInteger coeffB, BigInteger coeffC, List<IntPoint> basis) {
            this.coeffA = coeffA;
            this.coeffB = coeffB;
            this.coeffC = coeffC;
            this.basis = basis;
            cycle = ModularSqrt.iterateSolutions(
                    ArithmeticUtils.discriminant(coeffA, coeffB, coeffC)
            );
            // Only the first cycle element is drawn here; later ones are drawn only when the index
            // wraps.
            current = cycle.next();
        }

        private BigInteger currentX() {
            return current.a;
        }

        private BigInteger currentY() {
            return current.b;
        }

        private BigInteger basisX() {
            return basis.get(this.index).a;
        }

        private BigInteger basisY() {
            return basis.get(this.index).b;
        }

        private void advance() {
            this.index++;
            if (this.index == basis.size()) {
                this.index = 0;
                current = cycle.next();
            }
        }

        /**
         * For cycle element (X, Y) and base point (x, y), this gives x' = ((X - b*Y)/2)*x - c*Y*y.
         * The halving is exact only for an even X - b*Y; otherwise divide truncates toward zero.
         */
        private BigInteger nextX() {
            return
                    currentX()
                            .subtract(coeffB.multiply(currentY()))
                            .divide(BigIntegerMath.TWO)
                            .multiply(basisX())
                            .subtract(coeffC.multiply(currentY()).multiply(basisY()));
        }

        /**
         * Gives y' = a*Y*x + ((X + b*Y)/2)*y, with the same truncating halving.
         */
        private BigInteger nextY() {
            return
                    coeffA.multiply(currentY()).multiply(basisX())
                            .add(currentX().add(coeffB.multiply(currentY())).divide(BigIntegerMath.TWO).multiply(basisY()));
        }

        @Override
        public IntPoint next() {
            advance();
            return new IntPoint(
                    nextX(), nextY()
            );
        }

        @Override
        public boolean hasNext() {
            return true;
        }
    }
}
