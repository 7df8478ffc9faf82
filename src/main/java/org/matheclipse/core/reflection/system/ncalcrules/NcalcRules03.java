/*
 * Maps nCalc calculus calls onto the built-in Integrate, NIntegrate, Sum, Product, Limit and D
 * functions. The separate variable and bound arguments are turned into the iterator lists and
 * rules those functions expect.
 */
package org.matheclipse.core.reflection.system.ncalcrules;

import static org.matheclipse.core.expression.F.*;
import static org.matheclipse.core.expression.F2.*;

import org.matheclipse.core.interfaces.IAST;

/**
 * Rules for integrals, sums, products, limits and numeric derivatives.
 */
public class NcalcRules03 {

	/**
	 * LimFromBelow passes Direction 1 and LimFromAbove passes Direction -1. NumericDerivative
	 * differentiates symbolically first and only then substitutes val for sym, so
	 * NumericDerivative(x^2, x, 3) gives 2*3 = 6.
	 */
	public final static IAST RULES = List( //
			ISetDelayed(UndefinedIntegrate(expr_, sym_),
					Integrate(expr, sym)),
			ISetDelayed(DIntegrate(expr_, sym_, lower_, upper_),
					Integrate(expr, list(sym, lower, upper))),
			ISetDelayed(DIntegrate(expr_, r_, ops_),
					Integrate(expr, r, ops)),
			ISetDelayed(DNIntegrate(expr_, sym_, lower_, upper_),
					NIntegrate(expr, list(sym, lower, upper))),
			ISetDelayed(DSum(expr_, sym_, lower_, upper_),
					Sum(expr, list(sym, lower, upper))),
			ISetDelayed(DProduct(expr_, sym_, lower_, upper_),
					Product(expr, list(sym, lower, upper))),
			ISetDelayed(DLimit(expr_, sym_, approach_),
					Limit(expr, Rule(sym, approach))),
			ISetDelayed(LimFromBelow(expr_, sym_, approach_),
					Limit(expr, Rule(sym, approach), Rule(Direction, C1))),
			ISetDelayed(LimFromAbove(expr_, sym_, approach_),
					Limit(expr, Rule(sym, approach), Rule(Direction, CN1))),
			ISetDelayed(NumericDerivative(expr_, sym_, val_),
					ReplaceAll(D(expr, sym), Rule(sym, val)))
	);
}
