/*
 * Adapts QuadraticSolver.pointAt to a raw Function, so that a MappedIterator can turn each
 * BigInteger parameter into a point; the six stored values are passed in order as pointAt's first
 * six arguments, and a non-BigInteger input fails the cast.
 */
package conic.intpoints;

import java.math.BigInteger;
import java.util.function.Function;

public final class PointMapper implements Function
{
public final BigInteger ax;
public final BigInteger bx;
public final BigInteger cx;
public final BigInteger dx;
public final BigInteger scale;
public final BigInteger modulus;
public PointMapper(BigInteger ax, BigInteger bx, BigInteger cx, BigInteger dx, BigInteger scale,
    BigInteger modulus
)
{
    this.ax = ax;
    this.bx = bx;
    this.cx = cx;
    this.dx = dx;
    this.scale = scale;
    this.modulus = modulus;
}

@Override
public final Object apply(Object value)
{
    return QuadraticSolver.pointAt(ax, bx, cx, dx, scale, modulus, (BigInteger) value);
}
}
