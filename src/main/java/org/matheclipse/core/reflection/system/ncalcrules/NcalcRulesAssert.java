/*
 * Defines argument-checking functions for the symbolic engine as a list of delayed rules. Each
 * check either passes or aborts evaluation with Throw and an error symbol, such as ErrorArgNotList
 * or ErrorDataType. Several checks build on others. AssertSquareMatrix runs AssertMatrixArg first,
 * and the fuzzy-integer and range checks run AssertNumberArg or AssertListArg before their own
 * test. The one-argument AssertNotEmptyList passes ErrorDataEmpty to the two-argument form. Checks
 * such as AssertNumberArg return x when it passes. Checks whose If has no else branch, such as
 * AssertSameDimensions or AssertNumericList, do not give x back, so callers use them only for the
 * Throw.
 */
package org.matheclipse.core.reflection.system.ncalcrules;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.expression.F2;
import org.matheclipse.core.interfaces.IAST;

/**
 * assert rules.
 */
public class NcalcRulesAssert {

  /**
   * Worked cases: AssertFuzzyIntegerArg(3.0) rounds to 3, Equal(3.0, 3) is True, so 3 is returned;
   * 2.5 throws ErrorArgNotInteger. AssertNumberInRange keeps both bounds inclusive, so x equal to
   * a passes. AssertNumberGreaterThan is strict, so x equal to m throws. AssertNotEmptyList throws
   * ErrorArgNotList for a non-list and throws t for {}.
   */
  public static final IAST RULES = F
      .List(
          F.ISetDelayed(F2.NumericListQ(F.x_),
              F2.AllTrue(F.Map(F.NumericQ, F.x), F.TrueQ)),

          F.ISetDelayed(F2.AssertNotEmptyList(F.x_), F2.AssertNotEmptyList(F.x, F2.ErrorDataEmpty)),
          F.ISetDelayed(F2.AssertNotEmptyList(F.x_, F.t_), //
              F.If(F.ListQ(F.x), //
                  F.If(F.Equal(F.Length(F.x), F.C0), //
                      F.Throw(F.t), F.x),
                  F.Throw(F2.ErrorArgNotList))), //

          F.ISetDelayed(F2.AssertListArg(F.x_),
              F.If(F.ListQ(F.x), F.x, F.Throw(F2.ErrorArgNotList))), //
          F.ISetDelayed(F2.AssertSameDimensions(F.x_, F.y_),
              F.If(F.Not(F.Equal(F.Dimensions(F.x), F.Dimensions(F.y))),
                  F.Throw(F2.ErrorDimMismatch))), //

          F.ISetDelayed(F2.AssertNonNegativeList(F.x_),
              F.If(F2.AnyTrue(F.x, F.Negative), F.Throw(F2.ErrorDataType))), //

          F.ISetDelayed(F2.AssertNumericList(F.x_),
              F.If(F.Not(F2.NumericListQ(F.x)),
                  F.Throw(F2.ErrorDataType))), //

          F.ISetDelayed(F2.AssertMatrixArg(F.x_),
              F.If(F.Not(F2.MatrixQ(F.x)), F.Throw(F2.ErrorDataType),
                  F.x)), //
          F.ISetDelayed(F2.AssertSquareMatrix(F.x_),
              F.Block(//
                  F.List(),
                  F.CompoundExpression(//
                      F2.AssertMatrixArg(F.x),
                      F.If(F.Unequal(F.Part(F.Dimensions(F.x), F.C1),
                          F.Part(F.Dimensions(F.x), F.C2)), F.Throw(F2.ErrorNonSquareMatrix)),
                      F.Null))),//

      F.ISetDelayed(F2.AssertNumberArg(F.x_), F.If(F.Not(F.RealValuedNumericQ(F.x)), F.Throw(F2.ErrorArgNotNumber), F.x)),//

      F.ISetDelayed(F2.AssertBooleanArg(F.x_), F.If(F.Not(F.BooleanQ(F.x)), F.Throw(F2.ErrorArgNotBoolean), F.x)),//	
      F.ISetDelayed(F2.AssertIntegerArg(F.x_), F.If(F.Not(F.IntegerQ(F.x)), F.Throw(F2.ErrorArgNotInteger), F.x)),//

      F.ISetDelayed(F2.AssertFuzzyIntegerArg(F.x_),
          F.Block(//
              F.List(),
              F.CompoundExpression(F2.AssertNumberArg(F.x),
                  F.Return(F.If(F.TrueQ(F.Equal(F.x, F.Round(F.x))), F.Round(F.x),
                      F.Throw(F2.ErrorArgNotInteger)))))),//
      F.ISetDelayed(F2.AssertFuzzyIntegerListArg(F.x_),
          F.Block(//
              F.List(),
              F.CompoundExpression(F2.AssertListArg(F.x),
                  F.Return(F.If(
                      F2.AllTrue(F.Map(F.Function(F.Equal(F.Slot1, F.Round(F.Slot1))), F.x),
                          F.TrueQ), //
                      F.Map(F.Round, F.x), //
                      F.Throw(F2.ErrorArgNotIntegerList))),
                  F.Null))),//	
      F.ISetDelayed(F2.AssertRealNumberList(F.x_),
          F.CompoundExpression(F2.AssertListArg(F.x),
              F.If(F.Not(F2.AllTrue(F.x, F.RealValuedNumericQ)), F.Throw(F2.ErrorDataType)))),//

      F.ISetDelayed(F2.AssertNumberInRange(F.x_, F.a_, F.b_),
          F.Block(F.List(),
              F.CompoundExpression(F2.AssertNumberArg(F.x),
                  F.If(F.Or(F.Less(F.x, F.a), F.Greater(F.x, F.b)), F.Throw(F2.ErrorArgOutOfRange)),
                  F.Return(F.x)))),//

      F.ISetDelayed(F2.AssertNumberGreaterThan(F.x_, F.m_),
          F.Block(F.List(),
              F.CompoundExpression(F2.AssertNumberArg(F.x),
                  F.If(F.LessEqual(F.x, F.m), F.Throw(F2.ErrorArgOutOfRange)), F.Return(F.x)))));

}
