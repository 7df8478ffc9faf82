/*
 * Finds integer points for a binary quadratic form a, b, c with constant k, with special handling
 * for discriminants -3 and -4. solve fixes the sign of a, rejects positive k, and passes on to
 * solveReduced. solveReduced reduces the form and goes through Transform2 when a and the constant
 * share a factor. solveCoprime splits -d by square divisors. For each root z, solveModulo either
 * uses fixed small pairs or searches continued-fraction convergents for form value 1.
 * buildSolutions turns each (t, s) into a point and its negation.
 */
package conic.intpoints;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import app.sollelio.BigIntegerMath;

import diophantine.ArithmeticUtils;
import diophantine.IntPoint;

import numbertheory.ContinuedFraction;
import numbertheory.Divisors;

/**
 * A solver that finds integral points on
 * reduced binary quadratic forms
 */
public class PointSolver {

    /**
     * A zero k returns only (0, 0) without looking at the form. Otherwise, a negative a flips all
     * four signs, so a = -2, k = 3 is solved as a = 2, k = -3.
     */
    public static List<IntPoint> solve(
            BigInteger a, BigInteger b, BigInteger c, BigInteger k
    ) {
        //make a positive, by negation

        if (k.signum() == 0) {
            return Collections.singletonList(new IntPoint(0L, 0L));
        } else if (a.signum() < 0) {
            a = a.negate();
            b = b.negate();
            c = c.negate();
            k = k.negate();
        }

        // After the flip only a negative k is solved; for example, a = 2, k = 3 returns an empty
        // list.
        if (k.signum() > 0) {
            return Collections.emptyList();
        } else {
            return solveReduced(
                    a, b, c, k
            );
        }
    }

    private static List<IntPoint> solveModulo(
            BigInteger a, BigInteger b, BigInteger c, BigInteger modulus
    ) {
        final List<IntPoint> results = new ArrayList<>();
        final List<BigInteger> roots = CongruenceRoots.find(a, b, c, modulus);

        //move roots above half the modulus down by the modulus
        final List<BigInteger> roots2 = roots.stream().map(root -> {
            // Each root is shifted near zero. With modulus 7 the cutoff is 3, so roots 4, 5 and 6
            // become -3, -2 and -1.
            return root.compareTo(modulus.divide(BigIntegerMath.TWO)) > 0 ? root.subtract(modulus) : root;
        }).collect(Collectors.toList());

        final BigInteger discriminant = ArithmeticUtils.discriminant(a, b, c);

        final BigInteger minus3 = BigInteger.valueOf(-3);
        final BigInteger minus4 = BigInteger.valueOf(-4);

        for (BigInteger z : roots2) {
            // x is an exact quotient only when modulus divides a*z^2 + b*z + c; otherwise divide
            // truncates. y is -(2*a*z + b).
            final BigInteger x = a.multiply(z).multiply(z).add(b.multiply(z)).add(c).divide(modulus);

            final BigInteger y = BigIntegerMath.TWO.multiply(a).multiply(z).add(b).negate();

            // Small x values skip the convergent search and use fixed (t, s) pairs. Below -4 with
            // x = 1, only (1, 0) is used. Discriminant -4 and discriminant -3 each get two or
            // three pairs built from y0.
            if (discriminant.compareTo(minus4) < 0 && x.equals(BigInteger.ONE)) {
                final IntPoint ts = new IntPoint(BigInteger.ONE, BigInteger.ZERO);
                results.addAll(buildSolutions(ts.a, ts.b, z, modulus));
            } else if (discriminant.equals(minus4) && x.equals(BigInteger.ONE)) {
                final BigInteger y0 = y.divide(BigIntegerMath.TWO);
                {
                    final IntPoint ts = new IntPoint(BigInteger.ONE, BigInteger.ZERO);
                    results.addAll(buildSolutions(ts.a, ts.b, z, modulus));
                }
                {
                    final IntPoint ts = new IntPoint(y0, BigInteger.valueOf(-1));
                    results.addAll(buildSolutions(ts.a, ts.b, z, modulus));
                }
            } else if (discriminant.equals(minus4) && x.equals(BigIntegerMath.TWO)) {
                final BigInteger y0 = y.divide(BigIntegerMath.TWO);
                {
                    final IntPoint ts = new IntPoint(y0.subtract(BigInteger.ONE).divide(BigIntegerMath.TWO), BigInteger.valueOf(-1));
                    results.addAll(buildSolutions(ts.a, ts.b, z, modulus));
                }
                {
                    final IntPoint ts = new IntPoint(y0.add(BigInteger.ONE).divide(BigIntegerMath.TWO), BigInteger.valueOf(-1));
                    results.addAll(buildSolutions(ts.a, ts.b, z, modulus));
                }
            } else if (discriminant.equals(minus3) && x.equals(BigInteger.ONE)) {
                final BigInteger y0 = y.subtract(BigInteger.ONE).divide(BigIntegerMath.TWO);
                {
                    final IntPoint ts = new IntPoint(BigInteger.ONE, BigInteger.ZERO);
                    results.addAll(buildSolutions(ts.a, ts.b, z, modulus));
                }
                {
                    final IntPoint ts = new IntPoint(y0, BigInteger.valueOf(-1));
                    results.addAll(buildSolutions(ts.a, ts.b, z, modulus));
                }
                {
                    final IntPoint ts = new IntPoint(y0.add(BigInteger.ONE), BigInteger.valueOf(-1));
                    results.addAll(buildSolutions(ts.a, ts.b, z, modulus));
                }
            } else if (discriminant.equals(minus3) && x.equals(BigInteger.valueOf(3))) {
                final BigInteger y0 = y.subtract(BigInteger.ONE).divide(BigIntegerMath.TWO);
                {
                    final IntPoint ts = new IntPoint(y0.subtract(BigInteger.ONE).divide(minus3), BigInteger.ONE);
                    results.addAll(buildSolutions(ts.a, ts.b, z, modulus));
                }
                {
                    final IntPoint ts = new IntPoint(y0.multiply(BigIntegerMath.TWO).add(BigInteger.ONE).divide(minus3), BigIntegerMath.TWO);
                    results.addAll(buildSolutions(ts.a, ts.b, z, modulus));
                }
                {
                    final IntPoint ts = new IntPoint(y0.add(BigIntegerMath.TWO).divide(minus3), BigInteger.ONE);
                    results.addAll(buildSolutions(ts.a, ts.b, z, modulus));
                }
            } else {
                // Convergents are tried only while their denominator s stays at or below optXMax =
                // sqrt(-4x/discriminant). For example, x = 5 and discriminant -20 give sqrt(1) =
                // 1.
                final BigInteger optXMax = BigIntegerMath.sqrt(x.multiply(minus4).divide(discriminant));

                // Both -y and 2x must fit in a long for the rational expansion; toLongChecked
                // throws otherwise.
                ContinuedFraction fraction = ContinuedFraction.ofRational(
                        BigIntegerMath.toLongChecked(y.negate()), BigIntegerMath.toLongChecked(x.multiply(BigIntegerMath.TWO))
                );
                List<IntPoint> seq = fraction.convergents();

                for (int i = 0; i < seq.size(); i++) {
                    final IntPoint ts = seq.get(i);
                    if (ts.b.compareTo(optXMax) > 0) {
                        break;
                    }
                    final BigInteger t = ts.a;
                    final BigInteger s = ts.b;

                    // value is x*t^2 + y*t*s + modulus*a*s^2. The first convergent with value 1 is
                    // used and the loop breaks, so each root contributes at most one such
                    // convergent plus any followers added below.
                    final BigInteger value =
                            t.multiply(t).multiply(x)
                                    .add(t.multiply(s).multiply(y))
                                    .add(s.multiply(s).multiply(modulus.multiply(a)));

                    if (value.equals(BigInteger.ONE)) {
                        results.addAll(buildSolutions(t, s, z, modulus));
                        // For discriminant -4 the next convergent is added as well, and for -3 the
                        // next two.
                        if (discriminant.equals(minus3) || discriminant.equals(minus4)) {
                            final IntPoint ts2 = seq.get(i + 1);
                            results.addAll(buildSolutions(ts2.a, ts2.b, z, modulus));
                        }
                        if (discriminant.equals(minus3)) {
                            final IntPoint ts2 = seq.get(i + 2);
                            results.addAll(buildSolutions(ts2.a, ts2.b, z, modulus));
                        }
                        break;
                    }
                }
            }
        }

        return results;
    }

    private static List<IntPoint> buildSolutions(
            BigInteger t, BigInteger s, BigInteger z, BigInteger modulus
    ) {
        // Each (t, s) yields (t*z - modulus*s, t) and its negation. For example, t = 1, s = 0, z =
        // -2, modulus 7 give (-2, 1) and (2, -1).
        return Arrays.asList(
                new IntPoint(
                        t.multiply(z).subtract(modulus.multiply(s)), t
                ),
                new IntPoint(
                        t.multiply(z).subtract(modulus.multiply(s)).negate(),
                        t.negate()
                )
        );
    }

    public static Iterator<IntPoint> iterator2(
            BigInteger a, BigInteger b, BigInteger c, BigInteger modulus
    ) {
        // Returns a finite iterator over the list from solve.
        return solve(a, b, c, modulus).iterator();
    }

    private static List<IntPoint> solveCoprime(CurveForm coprimeCurve) {
        // The negated constant must fit in a long, or toLongChecked throws.
        final long maxSqrCl = BigIntegerMath.toLongChecked(coprimeCurve.d.negate());
        final List<IntPoint> results = new ArrayList<>();
        final List<Long> ls = Divisors.squareDivisors(maxSqrCl);
        for (Long l : ls) {
            // For a square divisor l, the modulus is -d/l and every point is scaled by sqrt(l).
            // For example, -d = 12 and l = 4 give modulus 3, and each point is doubled.
            final BigInteger cl = BigInteger.valueOf(maxSqrCl / l);
            final List<IntPoint> sqrZWKRel = solveModulo(
                            coprimeCurve.a, coprimeCurve.b, coprimeCurve.c, cl
            );

            final BigInteger sqrL = BigIntegerMath.sqrt(BigInteger.valueOf(l));
            final List<IntPoint> zWKRelOrig = sqrZWKRel.stream()
                    .map(p -> {
                       return new IntPoint(p.a.multiply(sqrL), p.b.multiply(sqrL));
                    })
                    .collect(Collectors.toList());
            results.addAll(zWKRelOrig);
        }
        return results;
    }

    private static List<IntPoint> solveReduced(BigInteger a, BigInteger b, BigInteger c, BigInteger k) {
        final CurveForm curveForm = new CurveForm(a, b, c, k);
        final CurveForm reducedCurve = curveForm.reduce();
        // UNSOLVABLE is compared by identity, as the marker that reduce returns.
        if (reducedCurve == CurveForm.UNSOLVABLE) {
            return Collections.emptyList();
        } else {
            if (reducedCurve.a.gcd(reducedCurve.d).equals(BigInteger.ONE)) {
                //coprime, solve directly
                return solveCoprime(reducedCurve);
            } else {
                // The solutions of the transformed form are multiplied by the same matrix in
                // applyAll to give solutions of the reduced form.
                final Transform2 transform = Transform2.create(reducedCurve);
                final CurveForm coprimeCurve = transform.apply(reducedCurve);
                final List<IntPoint> coprimeSolutions = solveCoprime(coprimeCurve);
                return transform.applyAll(coprimeSolutions);
            }
        }
    }
}
