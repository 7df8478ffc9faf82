/*
 * Sets up helpers shared by the rule sets: a DebugMode flag that gates DebugPrint, and
 * TiListPoints, which pairs two lists by index.
 */
package org.matheclipse.core.reflection.system.ncalcrules;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.expression.F2;
import org.matheclipse.core.interfaces.IAST;

/**
 * common rules.
*/
public class NcalcRulesCommon {
  public static final int[] SIZES = new int[] { 1, 0 };
  /**
   * TiListPoints runs to Length(x), so y needs at least that many parts; {1,2},{a,b} gives
   * {{1,a},{2,b}}.
   */
  public static final IAST RULES = F.List(
      F.IInit(F2.NcalcRulesC, SIZES),
      F.ISet(F2.DebugMode, F.False),
      F.ISetDelayed(F2.DebugPrint(F.x__),
          F.If(F.TrueQ(F2.DebugMode), F.Print(F.x))),
      F.ISetDelayed(F2.TiListPoints(F.x_, F.y_),
          F.Table(F.list(F.Part(F.x, F.i), F.Part(F.y, F.i)),
              F.list(F.i, F.C1, F.Length(F.x)))));

}
