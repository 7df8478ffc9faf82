/*
 * Symbolic rules that give calculator-style operators their meaning by dispatching on argument
 * shape. Multiply, MatrixTimes, VectorTimes and VectorDot test VectorQ or MatrixQ and choose
 * Cross, Dot or plain Times. NcalcMatrixPower and AbsVector likewise fall back to Power and Abs
 * for input that is not a matrix or vector. Vector packs two to six arguments into a list, and the
 * remaining rules count permutations, take real roots and decompose matrices.
 */
package org.matheclipse.core.reflection.system.ncalcrules;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.expression.F2;
import org.matheclipse.core.interfaces.IAST;

/**
 * Permutation gives n!/(n−k)!, so (5, 2) is 120/6 = 20. Nullity subtracts MatrixRank from the last
 * dimension, the column count, so a 3×3 matrix of rank 2 has nullity 1. ListTimes throws
 * ErrorDimMismatch before multiplying when the lengths differ.
 */
public class NcalcRules01 {
	/**
	 * RealSurd uses Surd except when y is an even integer and x is negative, where it returns
	 * x^(1/y); ISurd passes its arguments to RealSurd in swapped order. Diagonalization pads the
	 * eigenvalue list with zeros up to the matrix length so DiagonalMatrix has full size, then
	 * returns {s, j, s^-1} with s the transposed eigenvector list.
	 */
	public static final IAST RULES = F.List(//

	      F.ISetDelayed(F2.Multiply(F.x_, F.y_), //
	          F.If(F.And(F2.VectorQ(F.x), F2.VectorQ(F.y)), F.Cross(F.x, F.y), //
	              F.If(F2.MatrixQ(F.x), //
	                  F.If(F2.MatrixQ(F.y), F.Dot(F.x, F.y), F.Times(F.x, F.y)), //
	                  F.Times(F.x, F.y)))), //

	      F.ISetDelayed(F2.Permutation(F.n_, F.k_), F.Times(F.Factorial(F.n), //
	          F.Power(F.Factorial(F.Plus(F.Negate(F.k), F.n)), F.CN1))), //

	      F.ISetDelayed(F2.MatrixTimes(F.x_, F.y_), //
	          F.If(F.And(F2.MatrixQ(F.x), F2.MatrixQ(F.y)), F.Dot(F.x, F.y), F.Times(F.x, F.y))), //

	      F.ISetDelayed(F2.VectorTimes(F.x_, F.y_), //
	          F.If(F.And(F2.VectorQ(F.x), F2.VectorQ(F.y)), F.Cross(F.x, F.y), F.Times(F.x, F.y))), //

	      F.ISetDelayed(F2.VectorDot(F.x_, F.y_), //
	          F.If(F.And(F2.VectorQ(F.x), F2.VectorQ(F.y)), F.Dot(F.x, F.y), F.Times(F.x, F.y))), //

	      F.ISetDelayed(
	          F2.ListTimes(F.x_, F.y_),
	          F.If(F.Unequal(F.Length(F.x), F.Length(F.y)), F.Throw(F2.ErrorDimMismatch),
	              F.Times(F.x, F.y))),

	      F.ISetDelayed(F2.Vector(F.x_, F.y_), F.list(F.x, F.y)), //

	      F.ISetDelayed(F2.Vector(F.x_, F.y_, F.z_), F.list(F.x, F.y, F.z)), //

	      F.ISetDelayed(F2.Vector(F.x_, F.y_, F.z_, F.t_), F.List(F.x, F.y, F.z, F.t)), //

	      F.ISetDelayed(F2.Vector(F.x_, F.y_, F.z_, F.t_, F.u_), F.List(F.x, F.y, F.z, F.t, F.u)), //

	      F.ISetDelayed(F2.Vector(F.x_, F.y_, F.z_, F.t_, F.u_, F.v_),
	          F.List(F.x, F.y, F.z, F.t, F.u, F.v)), //

	      F.ISetDelayed(F2.NcalcMatrixPower(F.x_, F.y_),
	          F.If(F2.MatrixQ(F.x), F.MatrixPower(F.x, F.y), F.Power(F.x, F.y))), //

	      F.ISetDelayed(F2.AbsVector(F.x_),
	          F.If(F2.VectorQ(F.x), F.Norm(F.x), F.Abs(F.x))), //

	      F.ISetDelayed(F2.Nullity(F.m_), //
	          F.Subtract(F.Last(F.Dimensions(F.m)), F2.MatrixRank(F.m))), //

	      F.ISetDelayed(F2.RealSurd(F.x_, F.y_), //
	          F.If(F.TrueQ(F.IntegerQ(F.y)), //
	              F.If(F.TrueQ(F.EvenQ(F.y)),
	                  F.If(F.TrueQ(F.Less(F.x, F.C0)), F.Power(F.x, F.Power(F.y, F.CN1)),
	                      F.Surd(F.x, F.y)), //
	                  F.Surd(F.x, F.y)), //
	              F.Surd(F.x, F.y))), //

	      F.ISetDelayed(F2.ISurd(F.x_, F.y_), F2.RealSurd(F.y, F.x)), //

	      F.ISetDelayed(
	          F2.Diagonalization(F.m_),
	          F.Block(
	              F.List(F.s, F.j, F2.vec, F2.val),
	              F.CompoundExpression(F2.AssertSquareMatrix(F.m), //
	                  F.Set(F2.val, F.Eigenvalues(F.m)), //
	                  F.While(F.Less(F.Length(F2.val), F.Length(F.m)), //
	                      F.Set(F2.val, F.Append(F2.val, F.C0))), // fill up with 0
	                  F.Set(F2.vec, F.Eigenvectors(F.m)), //
	                  F.Set(F.s, F.Transpose(F2.vec)), //
	                  F.Set(F.j, F.DiagonalMatrix(F2.val)), //
	                  F.Return(F.list(F.s, F.j, F.Inverse(F.s)))//
	                  )//
	          )) //

	  ); //


}
