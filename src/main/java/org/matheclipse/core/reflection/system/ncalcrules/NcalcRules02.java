/*
 * Rewrites nCalc calculator calls into built-in expressions through delayed rule definitions. Each
 * entry maps a pattern to a right-hand side, and that right-hand side is evaluated only when the
 * rule fires.
 */
package org.matheclipse.core.reflection.system.ncalcrules;

import static org.matheclipse.core.expression.F.*;
import static org.matheclipse.core.expression.F2.*;

import org.matheclipse.core.interfaces.IAST;

/**
 * Rules for numerical integration, piecewise definitions and basic nCalc-specific helpers.
 */
public class NcalcRules02 {

	/**
	 * RandomInt matches only when y-x is non-negative: RandomInt(3,7) becomes 3+RandomInteger(4),
	 * and reversed bounds stay unevaluated. NSign maps zero to 1, and MixedFraction relies on
	 * this: MixedFraction(-2,1,3) gives (2+1/3)*(-1)*1*1 = -7/3. CalcPiecewise accepts one to five
	 * value-condition pairs.
	 */
	public final static IAST RULES = List( //
			ISetDelayed(RandomInt($p(x, Integer), $p(y, Integer)),
					Condition(Plus(x, RandomInteger(Plus(Negate(x), y))),
							GreaterEqual(Plus(Negate(x), y), C0))),
			ISetDelayed(Percent(x_), Times(QQ(1L, 100L), x)),
			ISetDelayed(NSign(z_),
					If(GreaterEqual(Sign(z), C0), C1, CN1)),
			ISetDelayed(MixedFraction(a_, b_, c_),
					Block(List(), Times(Plus(Abs(a), Times(Abs(b), Power(Abs(c), CN1))),
							NSign(a), NSign(b), NSign(c)))),
			ISetDelayed(Approx(x_, y_),
					Less(Abs(Subtract(x, y)), Power(C10, CN4))),
			ISetDelayed(CalcPiecewise(x_, y_),
					Piecewise(list(list(x, y)))),
			ISetDelayed(CalcPiecewise(x_, y_, z_, t_),
					Piecewise(list(list(x, y), list(z, t)))),
			ISetDelayed(CalcPiecewise(a_, b_, x_, y_, z_, t_),
					Piecewise(list(list(a, b), list(x, y), list(z, t)))),
			ISetDelayed(CalcPiecewise(a_, b_, x_, y_, z_, t_, u_, v_),
					Piecewise(List(list(a, b), list(x, y), list(z, t), list(u, v)))),
			ISetDelayed(CalcPiecewise(a_, b_, x_, y_, z_, t_, u_, v_, w_, r_),
					Piecewise(List(list(a, b), list(x, y), list(z, t), list(u, v), list(w, r)))),
			ISetDelayed(LegendreGaussIntegral(f_, x_, a_, b_),
					NIntegrate(f, list(x, a, b), Rule(Method, LegendreGauss))),
			ISetDelayed(RombergIntegral(f_, x_, a_, b_),
					NIntegrate(f, list(x, a, b), Rule(Method, Romberg))),
			ISetDelayed(GaussKronrodIntegral(f_, x_, a_, b_),
					NIntegrate(f, list(x, a, b), Rule(Method, GaussKronrod)))
	);
}
