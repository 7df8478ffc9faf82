package conic.intpoints;

import java.math.BigInteger;

/**
 * The equation a*x^2 + b*x*y + c*y^2 + d = 0. coefA, coefB, coefC and rhs name the same four
 * values.
 */
public final class CurveForm {
    /** Returned by reduce() when the content of a, b, c does not divide d: no integer points. */
    public static final CurveForm UNSOLVABLE = new CurveForm(BigInteger.ZERO, BigInteger.ZERO,
            BigInteger.ZERO, BigInteger.ONE);

    public final BigInteger a;
    public final BigInteger b;
    public final BigInteger c;
    public final BigInteger d;
    public final BigInteger absD;
    public final BigInteger discriminant;
    public final BigInteger coefA;
    public final BigInteger coefB;
    public final BigInteger coefC;
    public final BigInteger rhs;

    public CurveForm(BigInteger a, BigInteger b, BigInteger c, BigInteger d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.absD = d.abs();
        this.discriminant = b.multiply(b).subtract(BigInteger.valueOf(4).multiply(a).multiply(c));
        this.coefA = a;
        this.coefB = b;
        this.coefC = c;
        this.rhs = d;
    }

    /**
     * Divides by the content of a, b and c.
     */
    public CurveForm reduce() {
        BigInteger content = a.gcd(b).gcd(c);
        if (content.signum() == 0 || d.mod(content).signum() != 0) {
            return UNSOLVABLE;
        }
        return new CurveForm(a.divide(content), b.divide(content), c.divide(content), d.divide(content));
    }

    /**
     * Divides all four coefficients by their common divisor; the points stay the same.
     */
    public CurveForm normalized() {
        BigInteger content = a.gcd(b).gcd(c).gcd(d);
        if (content.signum() == 0 || content.equals(BigInteger.ONE)) {
            return this;
        }
        return new CurveForm(a.divide(content), b.divide(content), c.divide(content), d.divide(content));
    }
}
