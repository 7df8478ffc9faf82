/*
 * Enumerates integer points for coefficients a..f. solve sends the d = e = 0 case to
 * PointEnumerator.iterate and flips every sign so that a is not negative. solveReduced then
 * divides out the gcd of a..e. solvePrimitive builds a reduced form through ReducedTransform and
 * takes its base solutions from PointEnumerator.solveAll. collectPoints expands each base solution
 * through a counted number of linear steps, keeping the valid images. The resulting list seeds an
 * unbounded SolutionIterator that walks forward and backward orbits.
 */
package conic.intpoints;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import app.sollelio.BigIntegerMath;
import diophantine.ArithmeticUtils;
import diophantine.IntPoint;

public class ConicSolutionSearch
{

/**
 * Counts how many halved products with the starting pair (coefA, coefB) it takes to reach (E,
 * scaledTargetY), counting the start itself as step 1; the loop only stops when that exact pair is
 * hit.
 */
private static int countSteps(BigInteger coefA, BigInteger coefB, BigInteger coefC,
    BigInteger coefF, BigInteger E, BigInteger targetY
)
{
    int stepCount = 1;
    BigInteger currentY = coefB;
    BigInteger currentX = coefA;
    BigInteger cTerm = coefB.multiply(coefF);
    BigInteger coefC2 = coefC.multiply(BigInteger.valueOf(4));
    // Both divisions truncate, so sqrtC is the integer square root of floor(4·coefC / coefF).
    BigInteger sqrtC = BigIntegerMath.sqrt(coefC2.divide(coefF));
    BigInteger scaledTargetY = targetY.multiply(sqrtC).divide(BigIntegerMath.TWO);
    // step through the unit's powers until the target point is reached
    while (!(currentX.compareTo(E) == 0 && currentY.compareTo(scaledTargetY) == 0))
    {
        // One step maps (x, y) to ((A·x + B·F·y)/2, (A·y + B·x)/2). For example, with A = 3, B = 1
        // and F = 5, the pair (3, 1) becomes (14/2, 6/2) = (7, 3).
        BigInteger numeratorX = coefA.multiply(currentX).add(cTerm.multiply(currentY));
        BigInteger nextX = numeratorX.divide(BigIntegerMath.TWO);
        BigInteger nextY = coefA.multiply(currentY).add(coefB.multiply(currentX)).divide(BigIntegerMath.TWO);
        stepCount++;
        currentY = nextY;
        currentX = nextX;
    }
    return stepCount;
}

public static Iterator<IntPoint> solve(BigInteger a, BigInteger b, BigInteger c, BigInteger d,
    BigInteger e, BigInteger f
)
{
    if (d.signum() == 0 && e.signum() == 0)
    {
        return PointEnumerator.iterate(a, b, c, f);
    }

    // a is zero here only when d or e is nonzero; in that case every other coefficient is negated
    // as well.
    if (a.signum() > 0)
    {
        return solveReduced(a, b, c, d, e, f);
    }
    return solveReduced(a.negate(), b.negate(), c.negate(), d.negate(), e.negate(), f.negate());
}

private static Iterator<IntPoint> solveReduced(BigInteger coefA, BigInteger coefB,
    BigInteger coefC, BigInteger coefD, BigInteger coefE, BigInteger coefF
)
{
    // g is positive because d and e are not both zero on this path; f is left out of the gcd on
    // purpose, so that it can be tested below.
    BigInteger g = coefA.gcd(coefB).gcd(coefC).gcd(coefD).gcd(coefE);
    if (g.equals(BigInteger.ONE))
    {
        return solvePrimitive(coefA, coefB, coefC, coefD, coefE, coefF);
    }
    // If f is not a multiple of g, no points are returned. For example, (2, 4, 6, 8, 10, 3) has g
    // = 2 and leaves a remainder of 1.
    if ((coefF.mod(g)).signum() != 0)
    {
        return Collections.emptyIterator();
    }
    return solvePrimitive(coefA.divide(g), coefB.divide(g), coefC.divide(g), coefD.divide(g), coefE.divide(g), coefF.divide(g));
}

private static Iterator<IntPoint> solvePrimitive(BigInteger coefA, BigInteger coefB,
    BigInteger coefC, BigInteger coefD, BigInteger coefE, BigInteger coefF
)
{
    // The order of steps matters: the transform needs the discriminant and shifts from
    // Coefficients, and collectPoints needs both the reduced form and the transform.
    Coefficients coefs = new Coefficients(coefA, coefB, coefC, coefD, coefE, coefF);
    ReducedTransform transform = new ReducedTransform(coefs);
    CurveForm reduced = transform.reducedForm();

    List<IntPoint> baseSolutions =
        PointEnumerator.solveAll(reduced.coefA, reduced.coefB, reduced.coefC, reduced.rhs);

    List<IntPoint> intPoints = collectPoints(baseSolutions, coefs.discriminant, reduced, transform);

    return transform.createIterator(intPoints);
}

private static void addIfValid(List<IntPoint> list, ReducedTransform transform,
    BigInteger xCandidate, BigInteger yCandidate
)
{
    // A candidate is kept only when both shifted coordinates divide evenly. BigInteger.mod
    // requires reducedC and reducedE to be positive.
    if (xCandidate.add(transform.reducedB).mod(transform.reducedC).signum() != 0 || yCandidate.add(transform.reducedD).mod(transform.reducedE).signum() != 0)
    {
        return;
    }
    BigInteger finalX = xCandidate.add(transform.reducedB).divide(transform.reducedC);
    BigInteger finalY = yCandidate.add(transform.reducedD).divide(transform.reducedE);
    list.add(new IntPoint(finalX, finalY));
}

private static List<IntPoint> collectPoints(List<IntPoint> baseSolutions,
    BigInteger discriminant, CurveForm reduced, ReducedTransform transform
)
{
    // The pair is taken from the reduced form's discriminant, whereas ReducedTransform takes its
    // pair from the original one.
    IntPoint sqrtPt = ModularSqrt.sqrtPoint(reduced.discriminant);
    BigInteger baseX = sqrtPt.x;
    BigInteger baseY = sqrtPt.y;

    int steps =
        countSteps(baseX, baseY, discriminant, reduced.discriminant, transform.normValue, transform.crossTerm);

    // cX, nY, dX and k form the 2×2 matrix ((baseX − b·baseY)/2, −c·baseY; a·baseY, (baseX +
    // b·baseY)/2), built from the reduced coefficients.
    BigInteger m = baseX.subtract(reduced.coefB.multiply(baseY));
    BigInteger cX = m.divide(BigIntegerMath.TWO);
    BigInteger nY = baseY.multiply(reduced.coefC.negate());
    BigInteger dX = baseY.multiply(reduced.coefA);
    BigInteger g = baseX.add(reduced.coefB.multiply(baseY));
    BigInteger k = g.divide(BigIntegerMath.TWO);

    List<IntPoint> result = new ArrayList<>();

    for (IntPoint sp : baseSolutions)
    {
        BigInteger x = sp.x;
        BigInteger y = sp.y;
        // Runs steps times per base solution; each image and its negation are tested, so one base
        // solution yields at most 2·steps points, and duplicates are kept.
        for (int i = 0; i <= steps - 1; i++)
        {
            addIfValid(result, transform, x, y);
            addIfValid(result, transform, x.negate(), y.negate());
            BigInteger nextX = cX.multiply(x).add(nY.multiply(y));
            BigInteger nextY = dX.multiply(x).add(k.multiply(y));
            x = nextX;
            y = nextY;
        }
    }

    return result;
}

/**
 * Keeps the inputs together with the discriminant and the two shift values, computed once and
 * shared by ReducedTransform and SolutionIterator.
 */
private static class Coefficients
{
    public final BigInteger coefA;
    public final BigInteger coefB;
    public final BigInteger coefC;
    public final BigInteger coefD;
    public final BigInteger coefE;
    public final BigInteger coefF;
    public final BigInteger discriminant;
    public final BigInteger hFactor;
    public final BigInteger iFactor;

    public Coefficients(BigInteger a, BigInteger b, BigInteger c, BigInteger d, BigInteger e,
        BigInteger f
    )
    {
        this.coefA = a;
        this.coefB = b;
        this.coefC = c;
        this.coefD = d;
        this.coefE = e;
        this.coefF = f;
        this.discriminant = ArithmeticUtils.discriminant(a, b, c);
        this.hFactor = ArithmeticUtils.shiftX(b, c, d, e);
        this.iFactor = ArithmeticUtils.shiftY(a, b, d, e);
    }
}

private static class ReducedTransform
{
    public final Coefficients coefs;
    public final BigInteger reducedB;
    public final BigInteger reducedC;
    public final BigInteger reducedD;
    public final BigInteger reducedE;
    public final BigInteger baseX;
    public final BigInteger baseY;
    public final BigInteger normValue;
    public final BigInteger crossTerm;

    public ReducedTransform(Coefficients coefs)
    {
        this.coefs = coefs;
        // Dividing hFactor and the discriminant by their gcd puts (x + h)/D in lowest terms; for
        // example, h = 6 and D = 4 give reducedB = 3 and reducedC = 2.
        BigInteger bGcd = coefs.hFactor.gcd(coefs.discriminant);
        BigInteger cGcd = coefs.iFactor.gcd(coefs.discriminant);
        this.reducedB = coefs.hFactor.divide(bGcd);
        this.reducedC = coefs.discriminant.divide(bGcd);
        this.reducedD = coefs.iFactor.divide(cGcd);
        this.reducedE = coefs.discriminant.divide(cGcd);

        IntPoint pt = ModularSqrt.sqrtPoint(coefs.discriminant);
        this.baseX = pt.x;
        this.baseY = pt.y;

        // This is the base pair composed with itself: (baseX² + D·baseY²)/2 and baseX·baseY. It
        // serves as the fallback step in createIterator.
        this.normValue =
            ((baseX.multiply(baseX)).add(coefs.discriminant.multiply(baseY).multiply(baseY))).divide(BigIntegerMath.TWO);
        this.crossTerm = baseX.multiply(baseY);
    }

    /**
     * mapX and mapY give the translation term that keeps a step of the shifted solution in the
     * original coordinates; the result is only usable once inBounds confirms divisibility by the
     * discriminant.
     */
    private BigInteger mapX(BigInteger inputX, BigInteger inputY)
    {
        BigInteger hBig = coefs.hFactor;
        BigInteger innerTerm1 = (inputX.subtract((coefs.coefB.multiply(inputY)))).multiply(hBig)
            .divide(BigIntegerMath.TWO).add((coefs.iFactor.multiply(coefs.coefC.negate()).multiply(inputY)));
        return hBig.subtract(innerTerm1);
    }

    private BigInteger mapY(BigInteger inputX, BigInteger inputY)
    {
        BigInteger iBig = coefs.iFactor;
        BigInteger innerTerm2 = (iBig.multiply(((inputX.add((coefs.coefB.multiply(inputY))))))).divide(BigIntegerMath.TWO)
            .add((coefs.hFactor.multiply(coefs.coefA).multiply(inputY)));
        return iBig.subtract(innerTerm2);
    }

    private boolean inBounds(BigInteger x, BigInteger y)
    {
        return x.mod((coefs.discriminant)).signum() == 0 && (y.mod(coefs.discriminant)).signum() == 0;
    }

    /**
     * Picks the step for SolutionIterator: the base pair first, then its negation, each only if
     * its mapped offsets are multiples of the discriminant. Otherwise it uses the squared pair,
     * whose offsets are divided without that check.
     */
    public Iterator<IntPoint> createIterator(List<IntPoint> intPoints)
    {
        BigInteger mappedX = mapX(baseX, baseY);
        BigInteger mappedY = mapY(baseX, baseY);
        if (inBounds(mappedX, mappedY))
        {
            return new SolutionIterator(coefs, intPoints, baseX, baseY,
                mappedX.divide((coefs.discriminant)), mappedY.divide((coefs.discriminant)));
        }

        BigInteger negX = mapX(baseX.negate(), baseY.negate());
        BigInteger negY = mapY(baseX.negate(), baseY.negate());
        if (inBounds(negX, negY))
        {
            return new SolutionIterator(coefs, intPoints, baseX.negate(), baseY.negate(),
                negX.divide(coefs.discriminant), negY.divide(coefs.discriminant));
        }

        BigInteger normMappedX = mapX(normValue, crossTerm);
        BigInteger normMappedY = mapY(normValue, crossTerm);
        return new SolutionIterator(coefs, intPoints, normValue, crossTerm,
            normMappedX.divide(coefs.discriminant), normMappedY.divide(coefs.discriminant));
    }

    /**
     * Scales a by reducedE², b by reducedC·reducedE and c by reducedC². The constant becomes
     * reducedC²·reducedE²·(f·D + a·e² − b·d·e + c·d²)/D before CurveForm.normalized is applied.
     */
    public CurveForm reducedForm()
    {
        BigInteger newCoefA = coefs.coefA.multiply(reducedE).multiply(reducedE);
        BigInteger newCoefB = coefs.coefB.multiply(reducedC).multiply(reducedE);
        BigInteger newCoefC = coefs.coefC.multiply(reducedC).multiply(reducedC);
        BigInteger partF = (reducedC.multiply(reducedC)).multiply(reducedE).multiply(reducedE);
        BigInteger eSq = coefs.coefA.multiply(coefs.coefE).multiply(coefs.coefE);
        BigInteger aDE = coefs.coefB.multiply(coefs.coefD).multiply(coefs.coefE);
        BigInteger dSq = coefs.coefC.multiply(coefs.coefD).multiply(coefs.coefD);
        BigInteger inner = eSq.subtract(aDE).add(dSq);
        BigInteger fPart2 = (coefs.coefF.multiply(coefs.discriminant)).add(inner);
        BigInteger newCoefD = (partF.multiply(fPart2)).divide(coefs.discriminant);
        return new CurveForm(newCoefA, newCoefB, newCoefC, newCoefD).normalized();
    }
}

/**
 * Walks the orbit of intPoints under an affine map in both directions. hasNext is true unless there
 * are no points, so callers must limit how many points they take.
 */
private static class SolutionIterator implements Iterator<IntPoint>
{
    private final BigInteger alphaX, betaX, alphaY, betaY, offsetX, offsetY, shiftX, shiftY;
    private final int size;
    private final List<IntPoint> forwardList;
    private final List<IntPoint> backwardList;
    private int position;

    public SolutionIterator(Coefficients coefs, List<IntPoint> intPoints, BigInteger baseX,
        BigInteger baseY, BigInteger offsetX, BigInteger offsetY
    )
    {
        // alphaX..betaY form the same matrix as in collectPoints, but built from the original
        // coefficients; offsetX and offsetY are added after each forward step.
        this.alphaX = ((baseX.subtract((coefs.coefB.multiply(baseY)))).divide(BigIntegerMath.TWO));
        this.betaX = ((coefs.coefC.negate()).multiply(baseY));
        this.alphaY = (coefs.coefA.multiply(baseY));
        this.betaY = ((baseX.add((coefs.coefB.multiply(baseY)))).divide(BigIntegerMath.TWO));
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        // The backward step applies the adjugate of the forward matrix plus the adjugate of the
        // negated offset. A backward step after a forward one therefore returns alphaX·betaY −
        // betaX·alphaY times the starting point.
        this.shiftX = ((betaY.negate()).multiply(offsetX)).add((betaX.multiply(offsetY)));
        this.shiftY = ((alphaY.multiply(offsetX))).subtract(alphaX.multiply(offsetY));

        this.size = intPoints.size();
        this.forwardList = new ArrayList<>(intPoints);
        this.backwardList = new ArrayList<>(intPoints);
        // Starting one below −size makes the first call read backwardList[0], so the untransformed
        // points come first. Each later cycle yields one inverse power and one forward power of
        // every point.
        this.position = -size - 1;
    }

    /**
     * Each point in both lists is replaced in place, so after n calls they hold the nth forward
     * and nth backward images.
     */
    private void transformLists()
    {
        ListIterator<IntPoint> forwardIterator = forwardList.listIterator();
        while (forwardIterator.hasNext())
        {
            IntPoint p = forwardIterator.next();
            BigInteger oldX = p.x, oldY = p.y;
            BigInteger newX = alphaX.multiply(oldX).add((betaX.multiply(oldY))).add(offsetX);
            BigInteger newY = alphaY.multiply(oldX).add((betaY.multiply(oldY))).add(offsetY);
            forwardIterator.set(new IntPoint(newX, newY));
        }

        ListIterator<IntPoint> backwardIterator = backwardList.listIterator();
        while (backwardIterator.hasNext())
        {
            IntPoint p = backwardIterator.next();
            BigInteger oldX = p.x, oldY = p.y;
            BigInteger newX = betaY.multiply(oldX).subtract((betaX.multiply(oldY))).add(shiftX);
            BigInteger newY = (alphaY.negate()).multiply(oldX).add((alphaX.multiply(oldY))).add(shiftY);
            backwardIterator.set(new IntPoint(newX, newY));
        }
    }

    // negative positions read the backward list, non-negative ones the forward list;
    // both lists are advanced by one step each time position passes zero
    @Override
    public IntPoint next()
    {
        // Trace with size 2: position goes −2, −1 (untransformed points), then 0 (both lists
        // transformed, forward[0]), then 1 (forward[1]). Next, 2 wraps to −2 and reads backward[0]
        // after one backward step. With no points, next throws IndexOutOfBoundsException from get.
        position++;
        if (position == 0)
        {
            transformLists();
        }
        else if (position >= size)
        {
            position = -size;
        }
        return position >= 0 ? forwardList.get(position) : backwardList.get(position + size);
    }

    @Override
    public boolean hasNext()
    {
        // This never turns false for a non-empty list.
        return size > 0;
    }
}
}
