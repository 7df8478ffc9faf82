/*
 * Finds integer points of a six-coefficient quadratic by solving a translated equation and mapping
 * the solutions back. If both linear coefficients are zero, it hands the job straight to
 * PointSolver.iterator2. Otherwise it computes a discriminant and two shift values, and solves the
 * pure quadratic whose constant is the negated shiftedConstant. It keeps only the points whose
 * shifted coordinates are multiples of the discriminant, then divides them through into a finite
 * list.
 */
package conic.intpoints;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.stream.Collectors;

import diophantine.ArithmeticUtils;
import diophantine.IntPoint;

public class ConicPointSolver
{

private static boolean isCongruentPoint(BigInteger hFactor, BigInteger discriminant, BigInteger iFactor,
    IntPoint p
)
{
    // The absolute value is used as the modulus because BigInteger.mod needs a positive one; a
    // zero discriminant makes it throw ArithmeticException.
    return (p.x.add(hFactor).mod(discriminant.abs())).signum() == 0 && (p.y.add(iFactor).mod(discriminant.abs())).signum() == 0;
}

private static IntPoint transformPoint(BigInteger hFactor, BigInteger discriminant, BigInteger iFactor,
    IntPoint p
)
{
    // Exact only for points that passed isCongruentPoint, since divide truncates toward zero.
    return new IntPoint((p.x.add(hFactor)).divide(discriminant), (p.y.add(iFactor)).divide(discriminant));
}

public static Iterator<IntPoint> solutionIterator(BigInteger coefA, BigInteger coefB, BigInteger coefC,
    BigInteger coefD, BigInteger coefE, BigInteger coefF
)
{
    if (coefD.signum() == 0 && coefE.signum() == 0)
    {
        return PointSolver.iterator2(coefA, coefB, coefC, coefF);
    }

    BigInteger discriminant = ArithmeticUtils.discriminant(coefA, coefB, coefC);
    BigInteger hFactor = ArithmeticUtils.shiftX(coefB, coefC, coefD, coefE);
    BigInteger iFactor = ArithmeticUtils.shiftY(coefA, coefB, coefD, coefE);

    // solve the translated equation, then keep the points that map back to integers
    return PointSolver.solve(coefA, coefB, coefC,
            ArithmeticUtils.shiftedConstant(coefA, coefB, coefC, coefD, coefE, coefF, discriminant).negate()).stream()
        .filter(p -> isCongruentPoint(hFactor, discriminant, iFactor, p))
        .map(p -> transformPoint(hFactor, discriminant, iFactor, p))
        .collect(Collectors.toList()).iterator();
}
}
