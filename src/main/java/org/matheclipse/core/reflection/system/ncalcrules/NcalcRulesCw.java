package org.matheclipse.core.reflection.system.ncalcrules;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.expression.F2;
import org.matheclipse.core.interfaces.IAST;

/**
 * Cw rules.
*/
public class NcalcRulesCw {

  /**
   * <ul>
   * <li>binomial distribution
   * <li>normal distribution
   * <li>poisson distribution
   * <li>roundoff
   * <li>sorting
   * </ul>
   */
   public static final IAST RULES =F.List(
            F.ISetDelayed(F2.CwBinomialPdf(F.x_, F.n_, F.p_), //
                  F.Block(
                        F.List(), //
                        F.CompoundExpression(//
                              F2.AssertIntegerArg(F.n),
                              F2.AssertNumberArg(F.p),
                              F.If(//
                                    F.Not(F.TrueQ(F.And(F.LessEqual(F.C0, F.p), F.LessEqual(F.p, F.C1)))), //
                                    F.Throw(F2.ErrorProbabilityInterval)),
                              F.Return(F.PDF(F.BinomialDistribution(F.n, F.p), F.x))))),//

            F.ISetDelayed(F2.CwBinomialCdf(F.x_, F.n_, F.p_), //
                  F.Block(
                        F.List(), //
                        F.CompoundExpression(//
                              F2.AssertIntegerArg(F.n),
                              F2.AssertNumberArg(F.p),
                              F.If(F.Not(F.TrueQ(F.And(F.LessEqual(F.C0, F.p), F.LessEqual(F.p, F.C1)))),
                                    F.Throw(F2.ErrorProbabilityInterval)),
                              F.Return(F.CDF(F.BinomialDistribution(F.n, F.p), F.x))))),//

            F.ISetDelayed(F2.CwNormalPdf(F.x_, F.s_, F.m_), //
                  F.Block(
                        F.List(), //
                        F.CompoundExpression(//
                              F2.AssertNumberArg(F.m),
                              F2.AssertNumberGreaterThan(F.s, F.C0),
                              F.Return(F.PDF(F.NormalDistribution(F.m, F.s), F.x))))),//

            F.ISetDelayed(F2.Cw880NormalPdf(F.x_, F.m_, F.s_), //
                  F2.CwNormalPdf(F.x, F.s, F.m)),
            F.ISetDelayed(F2.CwNormalCdf(F.l_, F.u_, F.s_, F.m_), //
                  F.Block(
                        F.List(), //
                        F.CompoundExpression(//
                              F2.AssertNumberArg(F.l),
                              F2.AssertNumberArg(F.u),
                              F2.AssertNumberArg(F.m),
                              F2.AssertNumberGreaterThan(F.s, F.C0),
                              F.Return(
                                    F.Plus(
                                          F.Negate(F.CDF(F.NormalDistribution(F.m, F.s), F.l)),
                                          F.CDF(F.NormalDistribution(F.m, F.s), F.u)))))),//

            F.ISetDelayed(F2.Cw880NormalCdf(F.l_, F.u_, F.m_, F.s_), //
                  F2.CwNormalCdf(F.l, F.u, F.s, F.m)),
            F.ISetDelayed(F2.CwInvNormal(F.a_, F.s_, F.m_), //
                  F.Block(
                        F.List(), //
                        F.CompoundExpression(//
                              F2.AssertNumberArg(F.a),
                              F.If(F.Not(F.TrueQ(F.And(F.LessEqual(F.C0, F.a), F.LessEqual(F.a, F.C1)))),
                                    F.Throw(F2.ErrorProbabilityInterval)),
                              F2.AssertNumberArg(F.m),
                              F2.AssertNumberGreaterThan(F.s, F.C0),
                              F.Return(F.InverseCDF(F.NormalDistribution(F.m, F.s), F.a))))),//

            F.ISetDelayed(F2.Cw880InvNormal(F.a_, F.m_, F.s_), //
                  F2.CwInvNormal(F.a, F.s, F.m)),
            F.ISetDelayed(F2.CwPoissonPdf(F.x_, F.m_), //
                  F.PDF(F.PoissonDistribution(F.m), F.x)),//
            F.ISetDelayed(F2.CwPoissonCdf(F.x_, F.m_), //
                  F.CDF(F.PoissonDistribution(F.m), F.x)),//
            F.ISetDelayed(F2.CwRoundOff(F.x_, F.n_), //
                  F.N(F2.Round(F.x, F.Power(F.C10, F.Negate(F.n))))),//

            F.ISetDelayed(F2.CwValueComparator(F.x_), //
                  F.Block(//
                        F.list(F.z),
                        F.CompoundExpression(//
                              F.Set(F.z, F.If(F.ListQ(F.x), F.First(F.x), F.x)),
                              F.N(
                                    F.If(
                                          F.And(F.NumericQ(F.Im(F.z)), F.Unequal(F.Im(F.z), F.C0)),
                                          F.Abs(F.z),
                                          F.z))))),//
            F.ISetDelayed(F2.CwSortAscendingBy(F.x_, F.y_),
                  F.Block(
                        F.List(),
                        F.CompoundExpression(//
                              F2.AssertListArg(F.x),
                              F2.AssertListArg(F.y),
                              F2.AssertSameDimensions(F.x, F.y),
                              F.Part(
                                    F2.SortBy(F2.TiListPoints(F.x, F.y), F2.CwValueComparator),
                                    F.Span(F.C1, F.All),
                                    F.C2)))),
            F.ISetDelayed(F2.CwSortDescendingBy(F.x_, F.y_),
                  F.Reverse(F2.CwSortAscendingBy(F.x, F.y))));

}
