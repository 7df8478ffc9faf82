package diophantine;

import java.math.BigInteger;

import app.sollelio.BigIntegerMath;

/**
 * Quantities of the conic a*x^2 + b*x*y + c*y^2 + d*x + e*y + f = 0. With D = b^2 - 4ac, the
 * substitution X = D*x - shiftX, Y = D*y - shiftY removes the linear terms and leaves
 * a*X^2 + b*X*Y + c*Y^2 = shiftedConstant.
 */
public final class ArithmeticUtils {

    private ArithmeticUtils() {
    }

    public static BigInteger discriminant(BigInteger a, BigInteger b, BigInteger c) {
        return b.multiply(b).subtract(BigInteger.valueOf(4).multiply(a).multiply(c));
    }

    public static BigInteger shiftX(BigInteger b, BigInteger c, BigInteger d, BigInteger e) {
        return BigIntegerMath.TWO.multiply(c).multiply(d).subtract(b.multiply(e));
    }

    public static BigInteger shiftY(BigInteger a, BigInteger b, BigInteger d, BigInteger e) {
        return BigIntegerMath.TWO.multiply(a).multiply(e).subtract(b.multiply(d));
    }

    private static BigInteger linearPart(BigInteger a, BigInteger b, BigInteger c, BigInteger d, BigInteger e) {
        return a.multiply(e).multiply(e).subtract(b.multiply(d).multiply(e)).add(c.multiply(d).multiply(d));
    }

    public static BigInteger shiftedConstant(BigInteger a, BigInteger b, BigInteger c, BigInteger d,
            BigInteger e, BigInteger f, BigInteger discriminant) {
        return discriminant.multiply(discriminant.multiply(f).add(linearPart(a, b, c, d, e))).negate();
    }

    /**
     * The determinant of the conic's 3x3 matrix times 4: zero exactly for a degenerate conic.
     */
    public static BigInteger conicDeterminant(BigInteger a, BigInteger b, BigInteger c, BigInteger d,
            BigInteger e, BigInteger f, BigInteger discriminant) {
        return discriminant.multiply(f).add(linearPart(a, b, c, d, e)).negate();
    }

    public static boolean isSquare(BigInteger n) {
        if (n.signum() < 0) {
            return false;
        }
        BigInteger root = BigIntegerMath.sqrt(n);
        return root.multiply(root).equals(n);
    }
}
