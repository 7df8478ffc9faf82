package conic.intpoints;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import app.sollelio.BigIntegerMath;

import diophantine.IntPoint;

import numbertheory.Bezout;
import numbertheory.Crt;
import numbertheory.Factorization;

/**
 * A unimodular coordinate transform that turns a binary quadratic form into an
 * equivalent one whose leading coefficient is coprime to the constant term.
 *
 * <p>For each prime factor of the constant term a basis vector {@code (x, y)} is chosen modulo
 * that prime so that {@code a*x*x + b*x*y + c*y*y} is not divisible by it; the residues are
 * combined and the vector becomes the first column of the matrix.
 *
 * <p>The transform is a 2x2 unimodular matrix
 * <pre>
 * topLeft    topRight
 * bottomLeft bottomRight
 * </pre>
 * (unimodular meaning its determinant is 1 or -1). The first column is {@code (x, y)}
 * and the second column is built from the Bezout coefficients of {@code x} and {@code y}.
 */
public class Transform2 {
    private final BigInteger topLeft;
    private final BigInteger topRight;
    private final BigInteger bottomLeft;
    private final BigInteger bottomRight;

    public Transform2(BigInteger topLeft, BigInteger topRight, BigInteger bottomLeft, BigInteger bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    /**
     * For each prime p dividing |d|, picks residues (x, y) so that a*x*x + b*x*y + c*y*y is not
     * divisible by p, then joins the residues by CRT. |d| must fit in a long, or toLongChecked
     * throws.
     */
    private static IntPoint findBasis(CurveForm curveForm) {
        final List<Long> factors = Factorization.primeFactors(
                BigIntegerMath.toLongChecked(curveForm.absD)
        );
        final List<IntPoint> xs = new ArrayList<>();
        final List<IntPoint> ys = new ArrayList<>();
        for (Long factor : factors) {
            final BigInteger factorBig = BigInteger.valueOf(factor);
            final BigInteger remainder = curveForm.a.mod(factorBig);
            if (remainder.signum() == 0) {
                //a is divisible by the prime factor
                final BigInteger cRemainder = curveForm.c.mod(factorBig);
                if (cRemainder.signum() == 0) {
                    //a and c are both divisible by the prime factor
                    final BigInteger bRemainder = curveForm.b.mod(factorBig);
                    // If b is not divisible by p, (1, 1) works, because its value a + b + c is b
                    // modulo p.
                    if (bRemainder.signum() == 0) {
                        // When a, b and c are all divisible by p, every (x, y) gives a value
                        // divisible by p, so no basis exists.
                        throw new UnsupportedOperationException();
                    } else {
                        //choose x = 1, y = 1
                        xs.add(new IntPoint(BigInteger.ONE, factorBig));
                        ys.add(new IntPoint(BigInteger.ONE, factorBig));
                    }
                } else {
                    //choose x = 0, y = 1
                    xs.add(new IntPoint(BigInteger.ZERO, factorBig));
                    ys.add(new IntPoint(BigInteger.ONE, factorBig));
                }
            } else {
                //choose x = 1, y = 0
                xs.add(new IntPoint(BigInteger.ONE, factorBig));
                ys.add(new IntPoint(BigInteger.ZERO, factorBig));
            }
        }
        final BigInteger x = Crt.solve(xs);
        final BigInteger y = Crt.solve(ys);
        // No prime p divides both residues, so p does not divide gc. Dividing by gc scales the
        // form value by 1/gc^2, keeps it non-divisible by p, and makes x and y coprime for the
        // Bezout step.
        final BigInteger gc = x.gcd(y);
        return new IntPoint(x.divide(gc), y.divide(gc));
    }

    /**
     * If the coefficients satisfy xy.a*x + xy.b*y = 1, the column (-xy.b, xy.a) next to (x, y)
     * gives determinant x*xy.a + y*xy.b = 1.
     */
    private static IntPoint rotateVector(BigInteger x, BigInteger y) {
        final IntPoint xy = Bezout.coefficients(x, y);
        return new IntPoint(
                xy.b.negate(),
                xy.a
        );
    }

    public static Transform2 create(CurveForm econd) {
        final IntPoint vector = findBasis(econd);
        final BigInteger x = vector.a;
        final BigInteger y = vector.b;
        final IntPoint vectorInv = rotateVector(x, y);
        // Example: (x, y) = (1, 1) with coefficients (0, 1) gives the matrix [[1, -1], [1, 0]].
        return new Transform2(x, vectorInv.a, y, vectorInv.b);
    }

    /**
     * Substitutes X = topLeft*u + topRight*v and Y = bottomLeft*u + bottomRight*v. d is a constant
     * and passes through unchanged. E.g. (2, 1, 2) under [[1, -1], [1, 0]] becomes (5, -5, 2), and
     * both have discriminant -15.
     */
    public CurveForm apply(CurveForm orig) {
        final BigInteger aNew = orig.a.multiply(topLeft).multiply(topLeft)
                .add(orig.b.multiply(topLeft).multiply(bottomLeft))
                .add(orig.c.multiply(bottomLeft).multiply(bottomLeft));
        final BigInteger cNew = orig.a.multiply(topRight).multiply(topRight)
                .add(orig.b.multiply(topRight).multiply(bottomRight))
                .add(orig.c.multiply(bottomRight).multiply(bottomRight));
        final BigInteger bNew = BigIntegerMath.TWO.multiply(orig.a).multiply(topLeft).multiply(topRight)
                .add(orig.b.multiply(topLeft).multiply(bottomRight))
                .add(orig.b.multiply(topRight).multiply(bottomLeft))
                .add(BigIntegerMath.TWO.multiply(orig.c).multiply(bottomLeft).multiply(bottomRight));
        return new CurveForm(aNew, bNew, cNew, orig.d);
    }

    /**
     * The new form at (u, v) equals the original at M*(u, v), so the mapped points solve the
     * original. Count and order of the input are kept.
     */
    public List<IntPoint> applyAll(List<IntPoint> points) {
        final List<IntPoint> result = new ArrayList<>(points.size());
        for (IntPoint xy : points) {
            final BigInteger x = topLeft.multiply(xy.a).add(topRight.multiply(xy.b));
            final BigInteger y = bottomLeft.multiply(xy.a).add(bottomRight.multiply(xy.b));
            result.add(new IntPoint(x, y));
        }
        return result;
    }
}
