/*
 * Defines symbolic rules that solve the time-value-of-money relation pv·(1+a) + pmt·a·b + fv = 0.
 * TvmPmt, TvmPV, TvmFV and TvmN rearrange it for one unknown, while TvmIR gets an effective rate
 * from the iterative iNewton3 and scales it back with calcRate. Each solver asserts numeric
 * arguments, fixes isdiscrete to True and unpacks {rateeff, x, a, b} from calcVars, where x is 1
 * for beginning-of-period payments and 0 otherwise. When rateeff is possibly zero the closed-form
 * solvers fall back to pv + nper·pmt + fv = 0, because b divides by rateeff.
 */
package org.matheclipse.core.reflection.system.ncalcrules;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.expression.F2;
import org.matheclipse.core.interfaces.IAST;

/**
 * calcRateEff turns a percentage rate into the per-period effective rate: in discrete mode (1 +
 * rate/(100·cf))^(cf/pf) − 1, otherwise Exp(rate/(100·pf)) − 1, so rate 12 with cf = pf = 12 gives
 * 0.01. calcRate inverts it with cf·((1+rateeff)^(pf/cf) − 1)·100 or Log((1+rateeff)^pf)·100,
 * mapping 0.01 back to 12. Both force numeric evaluation through N or PowerN, which applies N to
 * base and exponent. Within this list the continuous branches are never taken, since every Tvm
 * rule passes isdiscrete as True.
 */
public class Calc84Rules09Finance {
  /**
   * Handed to IInit together with Calc84Rules09Fi as the first entry of RULES; nothing else in
   * this class reads it.
   */
  public static final int[] SIZES = {2, 0};

  /**
   * iNewton3 returns 0 when pv + nper·pmt + fv is possibly zero, since a zero rate then solves the
   * relation. Otherwise it picks a starting rate from the signs of pmt·fv and pv·pmt, and compares
   * nper with np0 = −(pv+fv)/pmt to choose dir; the two sign flips leave any nonzero real start
   * positive. Each of at most 100 steps subtracts iold·fx/f1x, stopping once calcRate gives equal
   * values for the new and old estimates. For nper 10, pmt −100, pv 900, fv 0 the start is
   * |−100/9000| ≈ 0.0111 and np0 = 9 < 10, so dir = 1.
   */
  public static final IAST RULES = F.List(//
      F.IInit(F2.Calc84Rules09Fi, SIZES), //

      F.ISet(F2.PmtEnd, F.False), //
      F.ISet(F2.PmtBegin, F.True), //

      F.ISetDelayed(F2.PowerN(F.x_, F.y_), F.Power(F.N(F.x), F.N(F.y))), //

      F.ISetDelayed(F2.calcRateEff(F2.rate_, F2.isdiscrete_, F2.cf_, F2.pf_), F.Block(F.List(),
          F.CompoundExpression(//
              F.If(F2.isdiscrete, //
                  F.Return(F.Plus(F.CND1,
                      F.Power(F.N(F.Plus(F.C1, F.Times(F.QQ(1, 100), F.Power(F2.cf, F.CN1), F2.rate))), //
                          F.N(F.Times(F2.cf, F.Power(F2.pf, F.CN1))))))),
              F.Return(F.Plus(F.CN1, F.Exp(
                  F.N(F.Times(F.QQ(1, 100), F.Power(F2.pf, F.CN1), F2.rate)))))//
          ))),

      F.ISetDelayed(F2.calcRate(F2.rateeff_, F2.isdiscrete_, F2.cf_, F2.pf_), F.Block(F.List(),
          F.CompoundExpression(//
              F.If(F2.isdiscrete, //
                  F.Return(F.Times(F2.cf, F.Plus(F.CN1,
                      F2.PowerN(F.Plus(F.C1, F2.rateeff), F.Times(F.Power(F2.cf, F.CN1), F2.pf))),
                      F.ZZ(100)))),
              F.Return(F.Times(F.Log(F2.PowerN(F.Plus(F.C1, F2.rateeff), F2.pf)), F.ZZ(100))) //
          ))),

      F.ISetDelayed(F2.calcVars(F2.rate_, F2.nper_, F2.isbeginning_, F2.isdiscrete_, F2.cf_,
          F2.pf_), F.Block(F.List(F2.rateeff, F.x, F.a, F.b), //
              F.CompoundExpression( //
                  F.Set(F2.rateeff, F2.calcRateEff(F2.rate, F2.isdiscrete, F2.cf, F2.pf)), //
                  F.Set(F.x, F.If(
                      F.Or(F.TrueQ(F2.isbeginning), F.TrueQ(F.Equal(F2.isbeginning, F.C1))), //
                      F.C1, F.C0)),
                  F.Set(F.a, F.Plus(F.CN1, F2.PowerN(F.Plus(F.C1, F2.rateeff), F2.nper))),
                  F.Set(F.b,
                      F.Times(F.Power(F2.rateeff, F.CN1), F.Plus(F.C1, F.Times(F2.rateeff, F.x)))),
                  F.Return(F.List(F2.rateeff, F.x, F.a, F.b)))//
          )),

      F.ISetDelayed(
          F2
              .iNewton3(F2.nper_, F2.pmt_, F2.pv_, F2.fv_, F2.isbeginning_, F2.isdiscrete_, F2.cf_,
                  F2.pf_),
          F.Block(F.List(F2.rateeff, F2.aa, F2.xx, F2.np0, F2.dir, F2.inew, F2.iold, F2.icalc,
              F2.dx, F2.icalcold, F2.fi, F2.f1i, F2.vcount), //
              F.CompoundExpression(//
                  F2.AssertNumberArg(F2.nper), //
                  F2.AssertNumberArg(F2.pmt), //
                  F2.AssertNumberArg(F2.pv), //
                  F2.AssertNumberArg(F2.fv), //
                  F.SetDelayed(F.$(F2.fx, F.i_, F.x_), F.Block(F.List(), //
                      F.CompoundExpression(

                          F.Return(
                              F.Plus(
                                  F.Times(F2.PowerN(F.Plus(F.CD1, F.i), F2.nper), F2.pmt,
                                      F.Plus(F.CD1, F.Times(F.x, F.i))), //
                                  F.Times(F.CN1, F.Plus(F.CD1, F.Times(F.x, F.i)), F2.pmt), //
                                  F.Times(F2.fv, F.i), //
                                  F.Times(F2.pv, F.i, F2.PowerN(F.Plus(F.CD1, F.i), F2.nper)))),
                          F.Null//
                      ))),

                  F.SetDelayed(F.$(F2.f1x, F.i_, F.x_),
                      F.Block(F.list(F2.tt), //
                          F.CompoundExpression(//
                              F.Set(F2.tt, F.Plus(F.C1, F.Times(F.x, F.i))), //
                              F.Return(F.Plus(
                                  F.Times(F.Plus(F.CND1, F2.PowerN(F.Plus(F.C1, F.i), F2.nper)),
                                      F.CND1, F2.pmt),
                                  F.Times(F2.nper, F.i,
                                      F2.PowerN(F.Plus(F.CD1, F.i), F.Plus(F.CND1, F2.nper)),
                                      F.Plus(F.Times(F2.pmt, F2.tt), F.Times(F2.pv, F.i))))),
                              F.Null//
                          ))),

                  F.SetDelayed(
                      F.$(F2.period, F.i_, F.x_), F.Block(F.list(F.b), //
                          F.CompoundExpression(//
                              F.If(F.PossibleZeroQ(F.i),
                                  F.Return(F.Times(F.CND1, F.Plus(F2.pv, F2.fv),
                                      F.Power(F2.pmt, F.CN1)))),
                              F.Set(F.b,
                                  F.Times(F.Power(F.i, F.CN1), F.Plus(F.CD1, F.Times(F.i, F.x)))),
                              F.Return(F.Times(
                                  F.Log(F.Times(F.Plus(F.Negate(F2.fv), F.Times(F2.pmt, F.b)),
                                      F.Power(F.Plus(F2.pv, F.Times(F2.pmt, F.b)), F.CN1))),
                                  F.Power(F.Log(F.Plus(F.CD1, F.i)), F.CN1))),
                              F.Null//
                          ))),

                  F.If(F.PossibleZeroQ(
                      F.Plus(F2.pv, F.Times(F2.nper, F2.pmt), F2.fv)),
                      F.CompoundExpression(//
                          F.Return(F.C0), //
                          F.Null)),

                  F.If(
                      F.And(F.LessEqual(F.Times(F2.pmt, F2.fv), F.C0),
                          F.Equal(F.PossibleZeroQ(F.Times(F2.nper, F2.pv)), F.False)),
                      F.Set(F2.rateeff, F.Abs(F.Times(
                          F.Plus(F.Negate(F2.fv), F.Times(F2.nper, F2.pmt), F2.pv),
                          F.Power(F.Times(F2.nper, F2.pv), F.CN1)))),

                      F.If(
                          F.Greater(F.Times(F2.pmt, F2.fv), F.C0), F.Block(F.List(),
                              F.CompoundExpression(//
                                  F.Set(F2.aa, F.If(F.Not(F.PossibleZeroQ(F2.pv)), F.CN1, F.C1)), //
                                  F.Set(F2.rateeff,
                                      F.Abs(F.Times(F.CND1,
                                          F.Power(F.Times(F.C3,
                                              F.Plus(F.Times(F2.pmt,
                                                  F2.PowerN(F.Plus(F.CN1, F2.nper), F.C2)), F2.pv,
                                                  F2.fv)),
                                              F.CN1),
                                          F.Plus(F2.fv, F.Times(F2.aa, F2.nper, F2.pmt))))), //
                                  F.Null//
                              )),

                          F.If(
                              F.And(F.Less(F.Times(F2.pv, F2.pmt), F.C0),
                                  F.Equal(F.PossibleZeroQ(F.Times(F2.nper, F2.pv)), F.False)),
                              F.Set(F2.rateeff, F.Abs(F.Times(
                                  F.Plus(F.Negate(F2.fv), F.Times(F2.nper, F2.pmt), F2.pv),
                                  F.Power(F.Times(F2.nper, F2.pv), F.CN1)))),
                              F.Block(F.List(),
                                  F.CompoundExpression(//
                                      F.Set(F2.aa,
                                          F.Abs(F.Times(F2.pmt, F.Power(
                                              F.Plus(F.Abs(F2.pv), F.Abs(F.Negate(F2.fv))), F.CN1)))), //
                                      F.Set(F2.rateeff, F.Plus(F2.aa, F.Times(F.CD1, F.Power(
                                          F.Times(F2.aa, F2.nper, F2.nper, F2.nper), F.CN1)))), //
                                      F.Null//
                                  ))))),

                  // Main calculations
                  // 1. Determine the initial direction of iterations
                  F.Set(F2.xx, F.If(F.Or(F.TrueQ(F2.isbeginning), F.TrueQ(F.Equal(F2.isbeginning, F.C1))),
                      F.C1, F.C0)),
                  F.Set(F2.np0, F.$(F2.period, F.C0, F2.xx)), //

                  F.Set(F2.dir, F.C1),

                  F.If(
                      F.Less(F2.np0, F2.nper), F.Set(F2.dir, F.C1)), // increase
                  F.If(F.Greater(F2.np0, F2.nper), F.Set(F2.dir, F.CN1)), // decrease

                  F.If(
                      F.Or(F.And(F.Less(F2.dir, F.C0), F.Greater(F2.rateeff, F.C0)),
                          F.And(F.Greater(F2.dir, F.C0), F.Less(F2.rateeff, F.C0))),
                      F2.TimesBy(F2.rateeff, F.CND1)),

                  // switch to direct direction
                  F.If(
                      F.And(F.Less(F2.dir, F.C0), F.Less(F2.rateeff, F.C0)), F.CompoundExpression(
                          F.Set(F2.dir, F.C1), F2.TimesBy(F2.rateeff, F.CND1))),

                  F.Set(F2.inew, F2.rateeff), //
                  F.Set(F2.iold, F2.rateeff), //
                  F.Set(F2.icalc, F2.calcRate(F2.rateeff, F2.isdiscrete, F2.cf, F2.pf)), //

                  F2.dx, //
                  F2.icalcold, //
                  F2.fi, // f(i)
                  F2.f1i, // f'(i)
                  // 2. Start iterations
                  F2.vcount, // vcount - iterations counter

                  F2.For(F.Set(F2.vcount, F.C1), // initialization
                      F.LessEqual(F2.vcount, F.ZZ(100)), // maxiter==100 break condition
                      F.Set(F2.vcount, F.Plus(F2.vcount, F.C1)), // increment
                      F.Block(F.List(), F.CompoundExpression(//
                          F.Set(F2.iold, F2.inew), //
                          F.Set(F2.fi, F.$(F2.fx, F2.iold, F2.xx)), //
                          F.Set(F2.f1i, F.$(F2.f1x, F2.iold, F2.xx)), //
                          F.Set(F2.dx, F.Times(F2.iold, F.Power(F2.f1i, F.CN1), F2.fi)), //
                          F.Set(F2.inew, F.Plus(F.Negate(F2.dx), F2.iold)), //
                          F.Set(F2.fi, F.$(F2.fx, F2.inew, F2.xx)), //
                          F.Set(F2.icalc, F2.calcRate(F2.inew, F2.isdiscrete, F2.cf, F2.pf)), //
                          F.Set(F2.icalcold, F2.calcRate(F2.iold, F2.isdiscrete, F2.cf, F2.pf)), //
                          F.If(F.Equal(F2.icalc, F2.icalcold), F.Break()) //
                      ))), //
                  F.Return(F2.inew) //

              )//
          )),

      // F[nper, rate, pv, fv, pf, cf, isbeginning]
      F.ISetDelayed(
          F2.TvmPmt(F2.nper_, F2.rate_, F2.pv_, F2.fv_, F2.pf_, F2.cf_, F2.isbeginning_), F.Block(
              F.List(F2.pmt, F2.vars, F2.rateeff, F.a, F.b, F.x, F2.isdiscrete), //
              F.CompoundExpression(F2.AssertNumberArg(F2.nper), //
                  F2.AssertNumberArg(F2.rate), //
                  F2.AssertNumberArg(F2.pv), //
                  F2.AssertNumberArg(F2.fv), //
                  F2.AssertNumberArg(F2.pf), //
                  F2.AssertNumberArg(F2.cf), //

                  F.Set(F2.isdiscrete, F.True), //
                  F.Set(F2.vars, F2.calcVars(F2.rate, F2.nper, F2.isbeginning, F2.isdiscrete,
                      F2.cf, F2.pf)), //
                  F.Set(F.List(F2.rateeff, F.x, F.a, F.b), F2.vars), //
                  F.If(
                      F.PossibleZeroQ(F2.rateeff), //
                      F.Return(
                          F.Set(F2.pmt, F.Times(F.CN1, F.Power(F2.nper, F.CN1),
                              F.Plus(F2.fv, F2.pv))))),

                  // Main computation. Return pmt
                  F.Return(F.Set(F2.pmt, F.Times(F.CN1,
                      F.Plus(F2.fv, F.Times(F2.pv, F.Plus(F.a, F.C1))),
                      F.Power(F.Times(F.a, F.b), F.CN1)))))//
          )),

      F.ISetDelayed(F2.TvmIR(F2.nper_, F2.pv_, F2.pmt_, F2.fv_, F2.pf_, F2.cf_, F2.isbeginning_),
          F.Block(F.list(F2.isdiscrete, F2.rate, F.i), //
              F.CompoundExpression(F2.AssertNumberArg(F2.nper), //
                  F2.AssertNumberArg(F2.pv), //
                  F2.AssertNumberArg(F2.pmt), //
                  F2.AssertNumberArg(F2.fv), //
                  F2.AssertNumberArg(F2.pf), //
                  F2.AssertNumberArg(F2.cf), //

                  F.Set(F2.isdiscrete, F.True), //
                  F.Set(F.i, F2.iNewton3(F2.nper, F2.pmt, F2.pv, F2.fv, F2.isbeginning,
                      F2.isdiscrete, F2.cf, F2.pf)), //
                  F2.DebugPrint(F.$str("iNewton3 i="), F.i), //

                  F.Set(F2.rate, F2.calcRate(F.i, F2.isdiscrete, F2.cf, F2.pf)), //

                  F.Return(F2.rate)//
              ))),

      F.ISetDelayed(F2.TvmPV(F2.nper_, F2.rate_, F2.pmt_, F2.fv_, F2.pf_, F2.cf_, F2.isbeginning_),
          F.Block(F.List(F2.vars, F2.isdiscrete, F2.pv, F2.rateeff, F.x, F.a, F.b), //
              F.CompoundExpression(F2.AssertNumberArg(F2.nper),
                  F2.AssertNumberArg(F2.rate),
                  F2.AssertNumberArg(F2.pmt),
                  F2.AssertNumberArg(F2.fv),
                  F2.AssertNumberArg(F2.pf),
                  F2.AssertNumberArg(F2.cf), //
                  F.Set(F2.isdiscrete, F.True), //
                  F.Set(F2.vars, F2.calcVars(F2.rate, F2.nper, F2.isbeginning,
                      F2.isdiscrete, F2.cf, F2.pf)), //
                  F.Set(F.List(F2.rateeff, F.x, F.a, F.b), F2.vars), //
                  F.If(
                      F.PossibleZeroQ(F2.rateeff), //
                      F.Return(F.Set(F2.pv, F.Negate(F.Plus(F2.fv, F.Times(F2.nper, F2.pmt)))))), //
                  F.If(
                      F.PossibleZeroQ(F2.pmt), //
                      F.Return(F.Set(F2.pv, F.Times(F.CN1, F.Power(F.Plus(F.a, F.C1), F.CN1), F2.fv)))), //
                  F.Return(F.Set(F2.pv, F.Times(F.CN1, F.Power(F.Plus(F.a, F.C1), F.CN1),
                      F.Plus(F2.fv, F.Times(F.a, F2.pmt, F.b)))))) //

          )),

      F.ISetDelayed(F2.TvmN(F2.rate_, F2.pv_, F2.pmt_, F2.fv_, F2.pf_, F2.cf_, F2.isbeginning_),
          F.Block(F.List(F2.nper, F2.isdiscrete, F2.rateeff, F2.vars, F.x, F.a, F.b), //
              F.CompoundExpression(F2.AssertNumberArg(F2.rate),
                  F2.AssertNumberArg(F2.pv),
                  F2.AssertNumberArg(F2.pmt),
                  F2.AssertNumberArg(F2.fv),
                  F2.AssertNumberArg(F2.pf),
                  F2.AssertNumberArg(F2.cf),
                  F.Set(F2.isdiscrete, F.True), //
                  F.Set(F2.vars, F2.calcVars(F2.rate, F.C0, F2.isbeginning,
                      F2.isdiscrete, F2.cf, F2.pf)),
                  F.Set(F.List(F2.rateeff, F.x, F.a, F.b), F2.vars),
                  F2.Which(
                      F.PossibleZeroQ(F2.rateeff),
                      F.Set(F2.nper,
                          F.Times(F.CND1, F.Power(F2.pmt, F.CN1), F.Plus(F2.fv, F2.pv))),
                      F.PossibleZeroQ(F2.pmt),
                      F.Set(F2.nper,
                          F.Times(F.Log(F.Times(F.CND1, F2.fv, F.Power(F2.pv, F.CN1))),
                              F.Power(F.Log(F.Plus(F.CD1, F2.rateeff)), F.CN1))),
                      F.True, F.Block(F.list(F2.tt), //
                          F.CompoundExpression(//
                              F.Set(F2.tt, F.Plus(F2.pv, F.Times(F2.pmt, F.b))),
                              F.If(F.PossibleZeroQ(F2.tt), F.Throw(F2.ErrorDomain)),

                              F.If(F.Not(F.PossibleZeroQ(F2.tt)),
                                  F.Set(F2.tt, F.Times(F
                                      .Plus(F.Negate(F2.fv), F.Times(F2.pmt, F.b)),
                                      F.Power(F2.tt, F.CN1)))),
                              F.If(F.Not(F.PossibleZeroQ(F2.tt)),
                                  F.Set(F2.nper, F.Times(
                                      F.Power(F.Log(F.Plus(F.C1, F2.rateeff)),
                                          F.CN1),
                                      F.Log(F2.tt))))//
                          ))),
                  F.Return(F2.nper)//
              ))),

      F.ISetDelayed(F2.TvmFV(F2.nper_, F2.rate_, F2.pv_, F2.pmt_, F2.pf_, F2.cf_, F2.isbeginning_),
          F.Block(F.List(F2.fv, F2.isdiscrete, F2.vars, F2.rateeff, F.x, F.a, F.b), //
              F.CompoundExpression(F2.AssertNumberArg(F2.rate),
                  F2.AssertNumberArg(F2.pv),
                  F2.AssertNumberArg(F2.pmt),
                  F2.AssertNumberArg(F2.nper),
                  F2.AssertNumberArg(F2.pf),
                  F2.AssertNumberArg(F2.cf), //
                  F.Set(F2.isdiscrete, F.True), //
                  F.Set(F2.vars, F2.calcVars(F2.rate, F2.nper, F2.isbeginning,
                      F2.isdiscrete, F2.cf, F2.pf)), //
                  F.Set(F.List(F2.rateeff, F.x, F.a, F.b), F2.vars), //
                  F.If(
                      F.PossibleZeroQ(F2.rateeff), //
                      F.Return(F.Set(F2.fv, F.Negate(F.Plus(F.Times(F2.nper, F2.pmt), F2.pv))))), //
                  F.If(
                      F.PossibleZeroQ(F2.pmt), //
                      F.Return(F.Set(F2.fv, F.Times(F.CN1, F2.pv, F.Plus(F.C1, F.a))))), //
                  // main computation
                  F.Return(F.Set(F2.fv, F.Negate(F.Plus(F2.pv,
                      F.Times(F.a, F.Plus(F2.pv, F.Times(F2.pmt, F.b)))))))//
              )//
          )));

}
