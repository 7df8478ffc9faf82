/*
 * Defines degree and gradian forms of angle functions as delayed rules over the engine's
 * radian-based functions. Forward functions (Sin, Cos, Tan, Cot, Sec, Csc, Sinc, Haversine,
 * InverseGudermannian) scale their input into radians with Pi/180 or Pi/200 before the call.
 * Functions that return an angle (the Arc functions, Arg, VectorAngle, Gudermannian,
 * InverseHaversine, CirclePoints) scale their radian result by 180/Pi or 200/Pi. The factors use
 * exact rationals and the symbolic Pi, so results stay exact unless the input is numeric. FromDms
 * turns degrees, minutes and seconds into decimal degrees.
 */
package org.matheclipse.core.reflection.system.ncalcrules;

import org.matheclipse.core.expression.F;
import org.matheclipse.core.expression.F2;
import org.matheclipse.core.interfaces.IAST;

/**
 * Definition trig related rules.
 */
public class NcalcRulesTrig {

  /**
   * SinDegree(30) evaluates Sin(30·(1/180)·Pi) = Sin(Pi/6) = 1/2. The result is exact because the
   * factor is the rational 1/180 times symbolic Pi. The inverse direction multiplies by Power(Pi,
   * -1): ArcSinGradian(1) gives (Pi/2)·200/Pi = 100. ArcTanDegree and ArcTanGradian also accept
   * two arguments and pass both to the two-argument ArcTan before scaling. FromDms(10, 30, 36)
   * gives 10 + 30/60 + 36/3600 = 10 + 1/2 + 1/100 = 1051/100. The minutes and seconds arguments
   * are not range-checked, so 90 minutes simply adds 3/2.
   */
  public static final IAST RULES = F.List(F.ISetDelayed(F2.SinDegree(F.x_),
      F.Sin(F.Times(F.x, F.QQ(1, 180), F.Pi))),
      F.ISetDelayed(F2.SinGradian(F.x_), F.Sin(F.Times(F.x, F.QQ(1, 200), F.Pi))),

      F.ISetDelayed(F2.ArcSinDegree(F.x_), F.Times(F.ArcSin(F.x), F.ZZ(180), F.Power(F.Pi, F.CN1))),
      F.ISetDelayed(F2.ArcSinGradian(F.x_),
          F.Times(F.ArcSin(F.x), F.ZZ(200), F.Power(F.Pi, F.CN1))),

      F.ISetDelayed(F2.CosDegree(F.x_), F.Cos(F.Times(F.x, F.QQ(1, 180), F.Pi))),
      F.ISetDelayed(F2.CosGradian(F.x_), F.Cos(F.Times(F.x, F.QQ(1, 200), F.Pi))),

      F.ISetDelayed(F2.ArcCosDegree(F.x_), F.Times(F.ArcCos(F.x), F.ZZ(180), F.Power(F.Pi, F.CN1))),
      F.ISetDelayed(F2.ArcCosGradian(F.x_),
          F.Times(F.ArcCos(F.x), F.ZZ(200), F.Power(F.Pi, F.CN1))),

      F.ISetDelayed(F2.TanDegree(F.x_), F.Tan(F.Times(F.x, F.QQ(1, 180), F.Pi))),
      F.ISetDelayed(F2.TanGradian(F.x_), F.Tan(F.Times(F.x, F.QQ(1, 200), F.Pi))),

      F.ISetDelayed(F2.ArcTanDegree(F.x_), F.Times(F.ArcTan(F.x), F.ZZ(180), F.Power(F.Pi, F.CN1))),
      F.ISetDelayed(F2.ArcTanDegree(F.x_, F.y_),
          F.Times(F.ArcTan(F.x, F.y), F.ZZ(180), F.Power(F.Pi, F.CN1))),

      F.ISetDelayed(F2.ArcTanGradian(F.x_),
          F.Times(F.ArcTan(F.x), F.ZZ(200), F.Power(F.Pi, F.CN1))),
      F.ISetDelayed(F2.ArcTanGradian(F.x_, F.y_),
          F.Times(F.ArcTan(F.x, F.y), F.ZZ(200), F.Power(F.Pi, F.CN1))),

      F.ISetDelayed(F2.CotDegree(F.x_), F.Cot(F.Times(F.x, F.QQ(1, 180), F.Pi))),
      F.ISetDelayed(F2.CotGradian(F.x_), F.Cot(F.Times(F.x, F.QQ(1, 200), F.Pi))),

      F.ISetDelayed(F2.ArcCotDegree(F.x_), F.Times(F.ArcCot(F.x), F.ZZ(180), F.Power(F.Pi, F.CN1))),
      F.ISetDelayed(F2.ArcCotGradian(F.x_),
          F.Times(F.ArcCot(F.x), F.ZZ(200), F.Power(F.Pi, F.CN1))),

      F.ISetDelayed(F2.SecDegree(F.x_), F.Sec(F.Times(F.x, F.QQ(1, 180), F.Pi))),
      F.ISetDelayed(F2.SecGradian(F.x_), F.Sec(F.Times(F.x, F.QQ(1, 200), F.Pi))),

      F.ISetDelayed(F2.ArcSecDegree(F.x_), F.Times(F.ArcSec(F.x), F.ZZ(180), F.Power(F.Pi, F.CN1))),
      F.ISetDelayed(F2.ArcSecGradian(F.x_),
          F.Times(F.ArcSec(F.x), F.ZZ(200), F.Power(F.Pi, F.CN1))),

      F.ISetDelayed(F2.CscDegree(F.x_), F.Csc(F.Times(F.x, F.QQ(1, 180), F.Pi))),
      F.ISetDelayed(F2.CscGradian(F.x_), F.Csc(F.Times(F.x, F.QQ(1, 200), F.Pi))),

      F.ISetDelayed(F2.ArcCscDegree(F.x_), F.Times(F.ArcCsc(F.x), F.ZZ(180), F.Power(F.Pi, F.CN1))),
      F.ISetDelayed(F2.ArcCscGradian(F.x_),
          F.Times(F.ArcCsc(F.x), F.ZZ(200), F.Power(F.Pi, F.CN1))),

      // arg
      F.ISetDelayed(F2.ArgDegree(F.x_), F.Times(F.Arg(F.x), F.ZZ(180), F.Power(F.Pi, F.CN1))),
      F.ISetDelayed(F2.ArgGradian(F.x_), F.Times(F.Arg(F.x), F.ZZ(200), F.Power(F.Pi, F.CN1))),

      // vector angle
      F.ISetDelayed(F2.VectorAngleDegree(F.x_, F.y_),
          F.Times(F2.VectorAngle(F.x, F.y), F.ZZ(180), F.Power(F.Pi, F.CN1))),
      F.ISetDelayed(F2.VectorAngleGradian(F.x_, F.y_),
          F.Times(F2.VectorAngle(F.x, F.y), F.ZZ(200), F.Power(F.Pi, F.CN1))),

      // sinc
      F.ISetDelayed(F2.SincDegree(F.x_), F.Sinc(F.Times(F.x, F.QQ(1, 180), F.Pi))),
      F.ISetDelayed(F2.SincGradian(F.x_), F.Sinc(F.Times(F.x, F.QQ(1, 200), F.Pi))),

      // gudermannian
      F.ISetDelayed(F2.GudermannianDegree(F.x_),
          F.Times(F.Gudermannian(F.x), F.ZZ(180), F.Power(F.Pi, F.CN1))),
      F.ISetDelayed(F2.GudermannianGradian(F.x_),
          F.Times(F.Gudermannian(F.x), F.ZZ(200), F.Power(F.Pi, F.CN1))),

      F.ISetDelayed(F2.InverseGudermannianDegree(F.x_),
          F.InverseGudermannian(F.Times(F.x, F.QQ(1, 180), F.Pi))),
      F.ISetDelayed(F2.InverseGudermannianGradian(F.x_),
          F.InverseGudermannian(F.Times(F.x, F.QQ(1, 200), F.Pi))),

      // haversine
      F.ISetDelayed(F2.HaversineDegree(F.x_), F.Haversine(F.Times(F.x, F.QQ(1, 180), F.Pi))),
      F.ISetDelayed(F2.HaversineGradian(F.x_), F.Haversine(F.Times(F.x, F.QQ(1, 200), F.Pi))),

      F.ISetDelayed(F2.InverseHaversineDegree(F.x_),
          F.Times(F.InverseHaversine(F.x), F.ZZ(180), F.Power(F.Pi, F.CN1))),
      F.ISetDelayed(F2.InverseHaversineGradian(F.x_),
          F.Times(F.InverseHaversine(F.x), F.ZZ(200), F.Power(F.Pi, F.CN1))),

      // circle points
      F.ISetDelayed(F2.CirclePointsDegree(F.x_),
          F.Times(F2.CirclePoints(F.x), F.ZZ(180), F.Power(F.Pi, F.CN1))),
      F.ISetDelayed(F2.CirclePointsGradian(F.x_),
          F.Times(F2.CirclePoints(F.x), F.ZZ(200), F.Power(F.Pi, F.CN1))),

      // from dms
      F.ISetDelayed(F2.FromDms(F.x_, F.y_, F.z_),
          F.Plus(F.x, F.Times(F.QQ(1, 60), F.y), F.Times(F.QQ(1, 3600), F.z))));

}
