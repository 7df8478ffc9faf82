/*
 * Produces a base pair for a non-square integer from its continued fraction, and walks the powers
 * of that pair. sqrtPoint branches on num mod 4. For 1, it takes a convergent p/q of
 * ContinuedFraction.of(1, num, 2) and returns (2p − q, q). For 0, it doubles x of the pair for
 * num/4. For 2 and 3, it doubles both coordinates of sqrtPointOdd's pair. iterateSolutions hands
 * the pair to PointWalker, which never runs out.
 */
package conic.intpoints;

import java.math.BigInteger;
import java.util.Iterator;

import app.sollelio.BigIntegerMath;
import diophantine.ArithmeticUtils;
import diophantine.IntPoint;
import numbertheory.ContinuedFraction;

public class ModularSqrt
{

public static IntPoint sqrtPoint(BigInteger num)
{
    if (ArithmeticUtils.isSquare(num))
        throw new IllegalArgumentException("This method only supports non-squares.");
    // mod always returns 0..3, so negative num is also split this way, and default covers
    // remainders 2 and 3.
    switch (num.mod(BigInteger.valueOf(4)).intValue())
    {
        case 1:
            ContinuedFraction cn = ContinuedFraction.of(BigInteger.ONE, num, BigIntegerMath.TWO);
            int x = cn.periodLength();
            // An odd period is doubled so that the index x − 1 lands after an even number of
            // terms; for example, period 3 uses convergent 5.
            if (x % 2 != 0)
                x *= 2;
            IntPoint P = cn.convergent(x - 1);
            return new IntPoint(BigIntegerMath.TWO.multiply(P.x).subtract(P.y), P.y);
        case 0:
            IntPoint R = sqrtPointOdd(num.divide(BigInteger.valueOf(4)));
            return new IntPoint(R.x.multiply(BigIntegerMath.TWO),R.y);
        default:
            IntPoint Q = sqrtPointOdd(num);
            return new IntPoint(Q.x.multiply(BigIntegerMath.TWO),Q.y.multiply(BigIntegerMath.TWO));
    }
}

private static IntPoint sqrtPointOdd(BigInteger num)
{
    if (ArithmeticUtils.isSquare(num))
        throw new IllegalArgumentException("This method only supports non-squares.");
    ContinuedFraction cn = ContinuedFraction.ofSqrt(num);
    int x = cn.periodLength();
    if (x % 2 != 0)
        x *= 2;
    return cn.convergent(x - 1);
}

public static Iterator<IntPoint> iterateSolutions(BigInteger a)
{
    IntPoint start = sqrtPoint(a);
    return new PointWalker(a, start);
}

private static class PointWalker implements Iterator<IntPoint>
{
    private final BigInteger multiplier;
    private final BigInteger baseA;
    private final BigInteger baseB;

    /**
     * callCount only tracks the first two fixed results; quadrant starts at −1 so that the first
     * rotation lands on 0 and advances.
     */
    private int callCount = 0;
    private int quadrant = -1;
    private BigInteger lastA = BigIntegerMath.TWO;
    private BigInteger lastB = BigInteger.ZERO;

    public PointWalker(BigInteger multiplier, IntPoint base)
    {
        this.multiplier = multiplier;
        this.baseA = base.x;
        this.baseB = base.y;
    }

    private BigInteger nextFirst()
    {
        // The halved product of (baseA, baseB) with (lastA, lastB). Starting from (2, 0), the
        // first advance gives exactly (baseA, baseB).
        BigInteger multiplied = baseA.multiply(lastA).add(baseB.multiply(multiplier).multiply(lastB));
        return multiplied.divide(BigIntegerMath.TWO);
    }

    private BigInteger nextSecond()
    {
        BigInteger multiplied = baseA.multiply(lastB).add(baseB.multiply(lastA));
        return multiplied.divide(BigIntegerMath.TWO);
    }

    private IntPoint pointForQuadrant(int q)
    {
        switch (q)
        {
            case 0:
                return new IntPoint(lastA, lastB);
            case 1:
                return new IntPoint(lastA, lastB.negate());
            case 2:
                return new IntPoint(lastA.negate(), lastB);
            case 3:
                return new IntPoint(lastA.negate(), lastB.negate());
            default:
                throw new IllegalArgumentException();
        }
    }

    // every fourth call advances to the next power, the others return its sign variants
    private IntPoint nextRotation()
    {
        quadrant = (quadrant + 1) % 4;
        if (quadrant == 0)
        {
            // Both values are computed before either field is stored, because each formula reads
            // the old lastA and lastB.
            BigInteger newFirst = nextFirst();
            BigInteger newSecond = nextSecond();
            lastA = newFirst;
            lastB = newSecond;
        }
        return pointForQuadrant(quadrant);
    }

    @Override
    public IntPoint next()
    {
        // Yields (2, 0) and (−2, 0) first. After that come groups of four: one power, then its
        // three sign variants.
        switch (callCount)
        {
            case 0:
                callCount++;
                return new IntPoint(BigIntegerMath.TWO, BigInteger.ZERO);
            case 1:
                callCount++;
                return new IntPoint(BigIntegerMath.TWO.negate(), BigInteger.ZERO);
            default:
                return nextRotation();
        }
    }

    @Override
    public boolean hasNext()
    {
        return true;
    }
}
}
