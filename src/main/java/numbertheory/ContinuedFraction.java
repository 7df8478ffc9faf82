package numbertheory;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.sollelio.BigIntegerMath;
import diophantine.IntPoint;

/**
 * The continued fraction of a rational number, or of a quadratic irrational (P + sqrt(D))/Q with
 * Q dividing D - P^2 (a square D makes it rational). The complete quotients of the latter are
 * (P_i + sqrt(D))/Q_i with P_{i+1} = a_i*Q_i - P_i and Q_{i+1} = (D - P_{i+1}^2)/Q_i; they
 * repeat from periodStart() on, every periodLength() terms.
 */
public final class ContinuedFraction {
    private final List<BigInteger> terms;
    private final int periodStart;
    private final int periodLength;

    private ContinuedFraction(List<BigInteger> terms, int periodStart, int periodLength) {
        this.terms = terms;
        this.periodStart = periodStart;
        this.periodLength = periodLength;
    }

    public static ContinuedFraction of(BigInteger p, BigInteger d, BigInteger q) {
        List<BigInteger> terms = new ArrayList<>();
        Map<List<BigInteger>, Integer> seen = new HashMap<>();
        BigInteger root = BigIntegerMath.sqrt(d);
        if (root.multiply(root).equals(d)) {
            // A square d gives a rational number; its last term a is written as a - 1, 1 so that
            // the convergents of both its expansions are there.
            terms = ofRational(BigIntegerMath.toLongChecked(p.add(root)), BigIntegerMath.toLongChecked(q)).terms;
            terms.add(terms.remove(terms.size() - 1).subtract(BigInteger.ONE));
            terms.add(BigInteger.ONE);
            return new ContinuedFraction(terms, terms.size(), 0);
        }
        int index = 0;
        while (true) {
            Integer first = seen.putIfAbsent(List.of(p, q), index);
            if (first != null) {
                return new ContinuedFraction(terms, first, index - first);
            }
            BigInteger term = floorOf(p, root, q);
            terms.add(term);
            p = term.multiply(q).subtract(p);
            q = d.subtract(p.multiply(p)).divide(q);
            index++;
        }
    }

    public static ContinuedFraction ofSqrt(BigInteger d) {
        return of(BigInteger.ZERO, d, BigInteger.ONE);
    }

    public static ContinuedFraction ofQuadratic(BigInteger p, BigInteger d, BigInteger q) {
        return of(p, d, q);
    }

    public static ContinuedFraction ofRational(long numerator, long denominator) {
        List<BigInteger> terms = new ArrayList<>();
        while (denominator != 0) {
            long term = Math.floorDiv(numerator, denominator);
            terms.add(BigInteger.valueOf(term));
            long rest = numerator - term * denominator;
            numerator = denominator;
            denominator = rest;
        }
        return new ContinuedFraction(terms, terms.size(), 0);
    }

    /**
     * floor((p + sqrt(d))/q) from root = floor(sqrt(d)), d not a square.
     */
    private static BigInteger floorOf(BigInteger p, BigInteger root, BigInteger q) {
        BigInteger numerator = q.signum() > 0 ? p.add(root) : p.add(root).add(BigInteger.ONE);
        BigInteger[] qr = numerator.divideAndRemainder(q);
        if (qr[1].signum() != 0 && (qr[1].signum() < 0) != (q.signum() < 0)) {
            return qr[0].subtract(BigInteger.ONE);
        }
        return qr[0];
    }

    public int periodStart() {
        return periodStart;
    }

    public int periodLength() {
        return periodLength;
    }

    private BigInteger term(int i) {
        if (i < terms.size()) {
            return terms.get(i);
        }
        return terms.get(periodStart + (i - periodStart) % periodLength);
    }

    /**
     * The i-th convergent p_i/q_i as (p_i, q_i).
     */
    public IntPoint convergent(int i) {
        BigInteger p0 = BigInteger.ONE, q0 = BigInteger.ZERO;
        BigInteger p1 = term(0), q1 = BigInteger.ONE;
        for (int k = 1; k <= i; k++) {
            BigInteger a = term(k);
            BigInteger p2 = a.multiply(p1).add(p0);
            BigInteger q2 = a.multiply(q1).add(q0);
            p0 = p1;
            q0 = q1;
            p1 = p2;
            q1 = q2;
        }
        return new IntPoint(p1, q1);
    }

    /**
     * The convergents of the terms computed: all of a rational number, and for a quadratic
     * irrational those up to the end of its first period.
     */
    public List<IntPoint> convergents() {
        List<IntPoint> result = new ArrayList<>();
        for (int i = 0; i < terms.size(); i++) {
            result.add(convergent(i));
        }
        return result;
    }

    /**
     * Q_0 ... Q_n, the denominators of the complete quotients of (p + sqrt(d))/q, from this
     * fraction's terms by Q_{i+1} = Q_{i-1} + a_i*(P_i - P_{i+1}), which needs no division.
     */
    public List<BigInteger> omegas(int n, BigInteger p, BigInteger d, BigInteger q) {
        List<BigInteger> result = new ArrayList<>();
        BigInteger previous = d.subtract(p.multiply(p)).divide(q);
        result.add(q);
        for (int i = 0; i < n; i++) {
            BigInteger term = term(i);
            BigInteger next = previous.add(term.multiply(p.add(p).subtract(term.multiply(q))));
            p = term.multiply(q).subtract(p);
            previous = q;
            q = next;
            result.add(q);
        }
        return result;
    }
}
