/*
 * Computes one- and two-variable summary statistics for nCalc and returns them as lists with fixed
 * positions. Each stats rule first replaces a frequency argument of 1 with a list of ones as long
 * as the data. It then checks that the lists are non-empty, equal in size and numeric, and that
 * the weights are non-negative. It throws ErrorDataEmpty when the weights sum to zero. All sums
 * and means are weighted by the frequencies. The forms without frequencies call the full forms
 * with 1, and VectorCross forwards to VectorTimes.
 */
package org.matheclipse.core.reflection.system.ncalcrules;

import static org.matheclipse.core.expression.F.*;
import static org.matheclipse.core.expression.F2.*;

import org.matheclipse.core.interfaces.IAST;

/**
 * Rules for the vector cross product and one- and two-variable statistics helpers.
 */
public class NcalcRules05Statistics {

	/**
	 * The one-variable result order is mean, Σx, Σx², Σx³, Σx⁴, sample deviation, population
	 * deviation, n, min, max, Q1, median and Q3. The sample deviation is Indeterminate unless
	 * every frequency rationalizes to an integer. With all frequencies 1, Q1 and Q3 are the
	 * medians of the lowest and highest Floor(n/2) sorted values, at least one each, so 5 values
	 * use 2 each and leave out the middle. Other weights go through TiWeightedQuantile. The
	 * two-variable list keeps the first ten x entries, then adds mean y, Σy, Σy², Σxy, Σx²y, both
	 * y deviations, min y and max y.
	 */
	public final static IAST RULES = List( //
			ISetDelayed(VectorCross(x_, y_),
					VectorTimes(x, y)),
			ISetDelayed(NcalcOneVarStats(x_, fr_),
					Block(List(varfreq, varmean, nn, varsumx, intlist, noweighted, sortedx),
							CompoundExpression(
									DebugPrint($str("NcalcOneVarStats"), x, fr),
									Set(varfreq, If(TrueQ(Equal(fr, C1)), Table(C1, Length(x)), fr)),
									AssertNotEmptyList(x, ErrorNcalcStatDataEmpty),
									AssertNotEmptyList(varfreq, ErrorNcalcStatDataEmpty),
									AssertSameDimensions(x, varfreq),
									AssertNumericList(x),
									AssertRealNumberList(x),
									AssertNumericList(varfreq),
									AssertRealNumberList(varfreq),
									AssertNonNegativeList(varfreq),
									Set(nn, Total(varfreq)),
									If(PossibleZeroQ(nn), Throw(ErrorDataEmpty)),
									Set(varsumx, Total(Times(x, varfreq))),
									Set(varmean, Times(varsumx, Power(Total(varfreq), CN1))),

									Set(intlist, AllTrue(Map(Rationalize, varfreq), IntegerQ)),
									Set(noweighted, AllTrue(varfreq, Function(Equal(Slot1, C1)))),
									Set(sortedx, Sort(x)),
									Return(List(
											varmean,
											varsumx,
											Total(Times(Sqr(x), varfreq)),
											Total(Times(Power(x, C3), varfreq)),
											Total(Times(Power(x, C4), varfreq)),
											If(intlist,
													Sqrt(Times(Power(Plus(CN1, nn), CN1),
															Total(Times(Sqr(Plus(Negate(varmean), x)), varfreq)))),
													Indeterminate),
											Sqrt(Times(Power(nn, CN1),
													Total(Times(Sqr(Plus(Negate(varmean), x)), varfreq)))),
											nn,
											Min(x),
											Max(x),
											If(noweighted,
													Median(Take(sortedx, Max(Floor(Times(QQ(1L, 2L), Length(sortedx))), C1))),
													TiWeightedQuantile(x, varfreq, QQ(1L, 4L))),
											If(noweighted,
													Median(sortedx),
													TiWeightedQuantile(x, varfreq, QQ(1L, 2L))),
											If(noweighted,
													Median(Take(sortedx, Negate(Max(Floor(Times(QQ(1L, 2L), Length(sortedx))), C1)))),
													TiWeightedQuantile(x, varfreq, QQ(3L, 4L)))
									))
							))),
			ISetDelayed(NcalcOneVarStats(x_),
					NcalcOneVarStats(x, C1)),
			ISetDelayed(NcalcTwoVarStats(x_, y_, fr_),
					Block(List(varfreq, nn, intlist, varmeanx, varmeany, varsumx, varsumy),
							CompoundExpression(
									DebugPrint($str("NcalcTwoVarStats"), x, y, fr),
									Set(varfreq, If(TrueQ(Equal(fr, C1)), Table(C1, Length(x)), fr)),
									AssertNotEmptyList(x, ErrorNcalcStatDataEmpty),
									AssertNotEmptyList(y, ErrorNcalcStatDataEmpty),
									AssertNotEmptyList(varfreq, ErrorNcalcStatDataEmpty),
									AssertSameDimensions(x, y),
									AssertSameDimensions(x, varfreq),
									AssertNumericList(x),
									AssertNumericList(y),
									AssertNumericList(varfreq),
									AssertNonNegativeList(varfreq),
									Set(nn, Total(varfreq)),
									If(PossibleZeroQ(nn), Throw(ErrorDataEmpty)),
									Set(intlist, AllTrue(Map(Rationalize, varfreq), IntegerQ)),
									Set(varsumx, Total(Times(x, varfreq))),
									Set(varsumy, Total(Times(y, varfreq))),
									Set(varmeanx, Times(Power(nn, CN1), varsumx)),
									Set(varmeany, Times(Power(nn, CN1), varsumy)),
									Return(List(
											varmeanx,
											varsumx,
											Total(Times(Sqr(x), varfreq)),
											Total(Times(Power(x, C3), varfreq)),
											Total(Times(Power(x, C4), varfreq)),
											If(intlist,
													Sqrt(Times(Power(Plus(CN1, nn), CN1),
															Total(Times(Sqr(Plus(Negate(varmeanx), x)), varfreq)))),
													Indeterminate),
											Sqrt(Times(Power(nn, CN1),
													Total(Times(Sqr(Plus(Negate(varmeanx), x)), varfreq)))),
											nn,
											Min(x),
											Max(x),
											varmeany,
											varsumy,
											Total(Times(Sqr(y), varfreq)),
											Total(Times(x, y, varfreq)),
											Total(Times(Sqr(x), y, varfreq)),
											If(intlist,
													Sqrt(Times(Power(Plus(CN1, nn), CN1),
															Total(Times(Sqr(Plus(Negate(varmeany), y)), varfreq)))),
													Indeterminate),
											Sqrt(Times(Power(nn, CN1),
													Total(Times(Sqr(Plus(Negate(varmeany), y)), varfreq)))),
											Min(y),
											Max(y)
									))
							))),
			ISetDelayed(NcalcTwoVarStats(x_, y_),
					NcalcTwoVarStats(x, y, C1))
	);
}
