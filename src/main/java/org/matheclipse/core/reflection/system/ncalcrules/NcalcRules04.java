/*
 * Defines normal-distribution probability helpers on top of the standard normal CDF.
 */
package org.matheclipse.core.reflection.system.ncalcrules;

import static org.matheclipse.core.expression.F.*;
import static org.matheclipse.core.expression.F2.*;

import org.matheclipse.core.interfaces.IAST;

/**
 * Rules for the cumulative normal distribution helpers.
 */
public class NcalcRules04 {

	/**
	 * Q is the area between 0 and x, computed as |P(x) - P(0)|, and R is the upper tail 1 - P(x).
	 */
	public final static IAST RULES = List( //
			ISetDelayed(CDFNormalDistP(x_),
					CDF(NormalDistribution(), x)),
			ISetDelayed(CDFNormalDistQ(x_),
					Abs(Plus(Negate(CDFNormalDistP(C0)), CDFNormalDistP(x)))),
			ISetDelayed(CDFNormalDistR(x_),
					Subtract(C1, CDFNormalDistP(x)))
	);
}
