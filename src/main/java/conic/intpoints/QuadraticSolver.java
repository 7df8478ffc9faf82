/*
 * Lists integer points for coefficients A..F case by case. solveQuadratic swaps A with C and D
 * with E when A is zero, then swaps each result back. solveDispatch uses solveDegenerate when 2(BD
 * − 2AE) is zero and solveByRoots otherwise. solveDegenerate splits on D² − 4AF into none, one or
 * two LinearSolver families. solveByRoots turns each admissible square root of that value modulo
 * |discTerm| into a polynomial family of points and merges all the families.
 */
package conic.intpoints;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.sollelio.BigIntegerMath;
import diophantine.IntPoint;
import diophantine.LinearSolver;
import iterators.BaseMapping;
import iterators.IteratorUtils;
import iterators.MappedIterator;

public class QuadraticSolver
{

public static IntPoint pointAt(BigInteger a, BigInteger b, BigInteger c, BigInteger d, BigInteger e, BigInteger f,
    BigInteger Rix
)
{
    return evaluatePoint(a, b, c, d, e, f, Rix);
}

private static BigInteger discriminantTerm(BigInteger A, BigInteger B, BigInteger D,
    BigInteger E
)
{
    return BigIntegerMath.TWO.multiply((B.multiply(D)).subtract((BigIntegerMath.TWO.multiply(A).multiply(E))));
}

private static BigInteger discriminant(BigInteger A, BigInteger D, BigInteger F)
{
    return (D.multiply(D)).subtract(BigInteger.valueOf(4).multiply(A).multiply(F));
}

private static IntPoint swapCoords(IntPoint p)
{
    return new IntPoint(p.y, p.x);
}

private static IntPoint evaluatePoint(BigInteger A, BigInteger B, BigInteger C, BigInteger D,
    BigInteger E, BigInteger F, BigInteger Rix
)
{
    // x = A + B·t + C·t² and y = D + E·t + F·t², so each family is a pair of quadratics in the
    // parameter t.
    BigInteger x = A.add((B.multiply(Rix))).add(((C.multiply(Rix).multiply(Rix))));
    BigInteger y = D.add((E.multiply(Rix))).add(((F.multiply(Rix).multiply(Rix))));
    return new IntPoint(x, y);
}

public static Iterator<IntPoint> solveQuadratic(BigInteger A, BigInteger B, BigInteger C, BigInteger D,
    BigInteger E, BigInteger F
)
{
    if (A.signum() == 0)
    {
        // without an x² term, solve with x and y exchanged and swap the results back
        Iterator<IntPoint> it = solveDispatch(C, B, A, E, D, F);

        return new MappedIterator<>(it, QuadraticSolver::swapCoords);
    }
    return solveDispatch(A, B, C, D, E, F);
}

    private static Iterator<IntPoint> solveByRoots(final BigInteger A, final BigInteger B,
    final BigInteger C, final BigInteger D, final BigInteger E, final BigInteger F
)
{
    final BigInteger discTerm = discriminantTerm(A, B, D, E);
    final BigInteger delta = discriminant(A, D, F);
    List<BigInteger> roots =
        CongruenceRoots.solve(BigInteger.ONE, BigInteger.ZERO, (delta.negate()), (discTerm.abs()));
    if (roots.isEmpty())
    {
        return Collections.emptyIterator();
    }
    List<Iterator<IntPoint>> iterators = new ArrayList<>();
    for (BigInteger root : roots)
    {
        final BigInteger num = ((root.multiply(root)).subtract(delta));
        // If discTerm divides r² − δ exactly, the y polynomial (cInnerTwo, 2r, discTerm) equals
        // ((discTerm·t + r)² − δ)/discTerm.
        final BigInteger cInnerTwo = num.divide(discTerm);
        final BigInteger cOuterTwo = BigIntegerMath.TWO.multiply(root);
        final BigInteger aDoubled = A.multiply(BigIntegerMath.TWO);
        final BigInteger bDoubled = B.multiply(BigIntegerMath.TWO);
        final BigInteger fInternal = root.subtract(D).subtract(B.multiply(cInnerTwo));
        final BigInteger gInternal = discTerm.subtract(((bDoubled).multiply(root)));
        final BigInteger hInternal = (discTerm.multiply(B)).negate();
        // A root is used only when all three x coefficients divide by 2A, so that every parameter
        // gives integer coordinates.
        if (fInternal.mod(aDoubled.abs()).signum() == 0 && gInternal.mod(aDoubled.abs()).signum() == 0 && hInternal.mod(aDoubled.abs()).signum() == 0)
        {
            BigInteger fx = fInternal.divide(aDoubled);
            BigInteger gx = gInternal.divide(aDoubled);
            BigInteger hx = hInternal.divide(aDoubled);
            Iterator<IntPoint> it =
                new MappedIterator<>(new BaseMapping(), new PointMapper(fx, gx, hx, cInnerTwo, cOuterTwo, discTerm));
            iterators.add(it);
        }
    }
    return IteratorUtils.mergeAll(iterators);
}

private static Iterator<IntPoint> solveDispatch(
    BigInteger A,
    BigInteger B,
    BigInteger C,
    BigInteger D,
    BigInteger E,
    BigInteger F
)
{
    if (discriminantTerm(A, B, D, E).signum() == 0)
    {
        return solveDegenerate(A, B, C, D, E, F);
    }
    else
    {
        return solveByRoots(A, B, C, D, E, F);
    }
}

    private static Iterator<IntPoint> solveDegenerate(final BigInteger A, final BigInteger B,
    final BigInteger C, final BigInteger D, final BigInteger E, final BigInteger F
)
{
    // When delta is zero, a single linear family with D is solved. A negative or non-square delta
    // gives none. Otherwise there are two families; for example, delta = 9 uses D − 3 and D + 3.
    BigInteger delta = discriminant(A, D, F);
    if (delta.signum() == 0)
    {
        return LinearSolver.solve(BigIntegerMath.TWO.multiply(A), B, D);
    }
    else if (delta.signum() < 0)
    {
        return Collections.emptyIterator();
    }
    BigInteger[] arr = BigIntegerMath.sqrtAndRemainder(delta);
    if (arr[1].signum() != 0)
    {
        return Collections.emptyIterator();
    }
    BigInteger sqrtDelta2 = arr[0];

    Iterator<IntPoint> iterator1 = LinearSolver.solve(BigIntegerMath.TWO.multiply(A),
        B,
        D.subtract(sqrtDelta2)
    );
    Iterator<IntPoint> iterator2 = LinearSolver.solve(BigIntegerMath.TWO.multiply(A),
        B,
        D.add(sqrtDelta2)
    );
    return IteratorUtils.merge(iterator1, iterator2);
}
}
