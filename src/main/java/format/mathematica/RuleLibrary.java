package format.mathematica;

import java.util.ArrayList;

public class RuleLibrary {

	/**
	 * A new list is built on every call, so callers may change it. Each entry defines a name on
	 * the left of ":=" in terms of the right side.
	 */
	public static ArrayList<String> getRules(){

		ArrayList<String> rules=new ArrayList<String>();
		
		rules.add("nCr[n_, k_] := Binomial(n, k)");
		rules.add("nPr[n_, k_] := Factorial(n) / Factorial(n - k)");
		
		rules.add("Cbrt[x_] := x^(1/3)");
		
		rules.add("Ceil[x_] :=Ceiling(x)");
		
		rules.add("Rec[r_, t_] := {x -> FromPolarCoordinates[{r, t}][[1]], y -> FromPolarCoordinates[{r, t}][[2]]}");
		rules.add("Pol[x_, y_] := {r -> ToPolarCoordinates[{x, y}][[1]], t -> ToPolarCoordinates[{x, y}][[2]]}");
		
		rules.add("RanInt[x_, y_] := x + RandomInteger[y - x]");
		
		rules.add("RanReal[x_] := RandomReal[] * x");
		
		rules.add("Conj[x_] := Conjugate[x]");

		// angle unit conversions that angle tokens are written as
		rules.add("DegreeToRadian[x_] := x*Pi/180");
		rules.add("RadianToDegree[x_] := x*180/Pi");
		rules.add("GradianToRadian[x_] := x*Pi/200");
		rules.add("RadianToGradian[x_] := x*200/Pi");
		rules.add("GradianToDegree[x_] := x*9/10");
		rules.add("DegreeToGradian[x_] := x*10/9");

		// TI sequences (calc.engine.SequenceCodeWriter): the cache holds the terms from nMin on;
		// a recurrence fills it up to n with its formula, starting from the initial values.
		rules.add("TiSeqGetCache[cache_, n_, nMin_] := cache[[n - nMin + 1]]");
		rules.add("SetAttributes[TiSeqFunc, HoldAll]");
		rules.add("TiSeqFunc[f_, n_, init_, cache_, nMin_] := Module[{k, m = n}, If[cache === {}, cache = init];"
				+ " For[k = nMin + Length[cache], k <= m, k++, AppendTo[cache, f[k]]]; cache[[m - nMin + 1]]]");
		rules.add("TiNonRecurSeqFunc[f_, n_, init_, nMin_] := f[n]");

		// quartiles with frequencies (NcalcOneVarStats): each value counts as often as its
		// frequency, then as without frequencies; non-integer frequencies give Indeterminate
		rules.add("TiWeightedQuantile[x_, f_, q_] := Module[{r = Map[Rationalize, f], s, h},"
				+ " If[!AllTrue[r, IntegerQ], Return[Indeterminate]];"
				+ " s = Sort[Flatten[MapThread[ConstantArray, {x, r}]]]; h = Max[Floor[Length[s]/2], 1];"
				+ " Which[q == 1/2, Median[s], q < 1/2, Median[Take[s, h]], True, Median[Take[s, -h]]]]");

		// TI list commands (app.funcs.EvalRuleFactory stores the result): Fill(value, list or
		// matrix) gives the target's shape filled with value; SortA/SortD(key, dependent lists...)
		// give the key in numeric order, or with dependent lists the rows of all lists in that order
		rules.add("Fill[v_, x_List] := ConstantArray[v, Evaluate[Dimensions[x]]]");
		rules.add("SortA[x_List] := x[[Ordering[N[x]]]]");
		rules.add("SortD[x_List] := x[[Reverse[Ordering[N[x]]]]]");
		rules.add("SortA[x_List, y__List] := Map[Function[l, l[[Ordering[N[x]]]]], {x, y}]");
		rules.add("SortD[x_List, y__List] := Map[Function[l, l[[Reverse[Ordering[N[x]]]]]], {x, y}]");

		// TI statistics in the column order of app.stats.OneVarStatsAssigner (x̄, Σx, Σx², Sx, σx,
		// n, minX, Q1, Med, Q3, maxX) and TwoVarStatsAssigner (x̄, Σx, Σx², Sx, σx, n, ȳ, Σy, Σy²,
		// Sy, σy, Σxy, minX, maxX, minY, maxY), taken from the Ncalc statistics
		rules.add("TiOneVarStats[x_, f_:1] := NcalcOneVarStats[x, f][[{1, 2, 3, 6, 7, 8, 9, 11, 12, 13, 10}]]");
		rules.add("TiTwoVarStats[x_, y_, f_:1] := "
				+ "NcalcTwoVarStats[x, y, f][[{1, 2, 3, 6, 7, 8, 11, 12, 13, 16, 17, 14, 9, 10, 18, 19}]]");

		// TI regressions (app.stats.RegressionProcessor): the coefficients in the order of the
		// model's letters, then r and r² (two coefficients) or R², then the residuals y - f(x).
		// A third argument that is not a list (the equation variable) means no frequencies.
		rules.add("TiFreq[x_, f_] := If[ListQ[f], f, Table[1, Length[x]]]");
		// weighted least-squares line {slope, intercept, r}
		rules.add("TiLinFit[x_, y_, f_] := Module[{s = NcalcTwoVarStats[x, y, f], sxx, sxy},"
				+ " sxx = s[[3]] - s[[2]]^2/s[[8]]; sxy = s[[14]] - s[[2]]*s[[12]]/s[[8]];"
				+ " {sxy/sxx, s[[11]] - sxy/sxx*s[[1]], sxy/Sqrt[sxx*(s[[13]] - s[[12]]^2/s[[8]])]}]");
		// R² and the residuals of model values e, appended to the coefficients c
		rules.add("TiFitRow[c_, y_, e_, w_] := Join[c,"
				+ " {1 - Total[w*(y - e)^2]/Total[w*(y - Total[w*y]/Total[w])^2], y - e}]");
		// weighted least-squares polynomial of degree k, coefficients from x^k down
		rules.add("TiPolyFit[x_, y_, f_, k_] := Module[{w = TiFreq[x, f], v, c},"
				+ " NcalcTwoVarStats[x, y, w];"
				+ " v = Transpose[Append[Table[x^j, {j, k, 1, -1}], Table[1, Length[x]]]];"
				+ " c = LinearSolve[Transpose[v].(w*v), Transpose[v].(w*y)]; TiFitRow[c, y, v.c, w]]");
		// logarithms of data that must be positive; the fits on them are numeric, r is the
		// transformed line's
		rules.add("TiLog[x_] := If[AnyTrue[x, Function[t, !TrueQ[t > 0]]], Throw[ErrorDomain], N[Log[x]]]");
		// the data repeated by their frequencies, which must be whole numbers here
		rules.add("TiExpand[x_, f_] := Module[{r = Map[Rationalize, f]},"
				+ " If[AllTrue[r, IntegerQ], Flatten[MapThread[ConstantArray, {x, r}]], Throw[ErrorNonIntFreq]]]");
		rules.add("TiLinReg[x_, y_, f_] := Module[{p = TiLinFit[x, y, TiFreq[x, f]]},"
				+ " {p[[1]], p[[2]], p[[3]], p[[3]]^2, y - (p[[1]]*x + p[[2]])}]");
		rules.add("TiLinReg2[x_, y_, f_] := Module[{p = TiLinFit[x, y, TiFreq[x, f]]},"
				+ " {p[[2]], p[[1]], p[[3]], p[[3]]^2, y - (p[[2]] + p[[1]]*x)}]");
		rules.add("TiLnReg[x_, y_, f_] := Module[{p = TiLinFit[TiLog[x], y, TiFreq[x, f]]},"
				+ " {p[[2]], p[[1]], p[[3]], p[[3]]^2, y - (p[[2]] + p[[1]]*TiLog[x])}]");
		rules.add("TiExpReg[x_, y_, f_] := Module[{p = TiLinFit[x, TiLog[y], TiFreq[x, f]]},"
				+ " {E^p[[2]], E^p[[1]], p[[3]], p[[3]]^2, y - E^(p[[2]] + p[[1]]*x)}]");
		rules.add("TiEulerExpReg[x_, y_, f_] := Module[{p = TiLinFit[x, TiLog[y], TiFreq[x, f]]},"
				+ " {E^p[[2]], p[[1]], p[[3]], p[[3]]^2, y - E^(p[[2]] + p[[1]]*x)}]");
		rules.add("TiPwrReg[x_, y_, f_] := Module[{p = TiLinFit[TiLog[x], TiLog[y], TiFreq[x, f]]},"
				+ " {E^p[[2]], p[[1]], p[[3]], p[[3]]^2, y - E^p[[2]]*x^p[[1]]}]");
		rules.add("TiInverseReg[x_, y_, f_] := Module[{p = TiLinFit[1/x, y, TiFreq[x, f]]},"
				+ " {p[[2]], p[[1]], p[[3]], p[[3]]^2, y - (p[[2]] + p[[1]]/x)}]");
		rules.add("TiQuadReg[x_, y_, f_] := TiPolyFit[x, y, f, 2]");
		rules.add("TiCubicReg[x_, y_, f_] := TiPolyFit[x, y, f, 3]");
		rules.add("TiQuartReg[x_, y_, f_] := TiPolyFit[x, y, f, 4]");
		// c/(1 + a·e^(-b·x)), iterated from the line through Log(c/y - 1) with c a tenth above
		// the largest y
		rules.add("TiLogisticReg[x_, y_, f_] := Module[{w = TiFreq[x, f], d, m, p, a, b, c, t, k},"
				+ " NcalcTwoVarStats[x, y, w]; d = Transpose[{TiExpand[x, w], TiExpand[y, w]}];"
				+ " m = 11/10*Max[y]; p = TiLinFit[d[[All, 1]], TiLog[m/d[[All, 2]] - 1], 1];"
				+ " k = {a, b, c} /. FindFit[d, c/(1 + a*E^(-b*t)), {{a, E^p[[2]]}, {b, -p[[1]]}, {c, N[m]}}, t];"
				+ " TiFitRow[k, y, k[[3]]/(1 + k[[1]]*E^(-k[[2]]*x)), w]]");
		// a·sin(b·x + c) + d, iterated from the period that the crossings of the mean give
		rules.add("TiSinReg[x_, y_, f_] := Module[{w = TiFreq[x, f], o, z, q, v, p, a, b, c, d, t, k},"
				+ " NcalcTwoVarStats[x, y, w]; o = Sort[Transpose[{TiExpand[x, w], TiExpand[y, w]}]];"
				+ " z = o[[All, 2]] - Mean[o[[All, 2]]];"
				+ " q = N[Pi*Max[Length[Select[Most[z]*Rest[z], Negative]], 1]/(Max[x] - Min[x])];"
				+ " v = Transpose[{Sin[q*o[[All, 1]]], Cos[q*o[[All, 1]]], Table[1, Length[o]]}];"
				+ " p = LinearSolve[Transpose[v].v, Transpose[v].o[[All, 2]]];"
				+ " k = {a, b, c, d} /. FindFit[o, a*Sin[b*t + c] + d, {{a, Sqrt[p[[1]]^2 + p[[2]]^2]},"
				+ " {b, q}, {c, ArcTan[p[[1]], p[[2]]]}, {d, p[[3]]}}, t];"
				+ " TiFitRow[k, y, k[[1]]*Sin[k[[2]]*x + k[[3]]] + k[[4]], w]]");
		for (String name : new String[] {"TiLinReg", "TiLinReg2", "TiLnReg", "TiExpReg", "TiEulerExpReg",
				"TiPwrReg", "TiInverseReg", "TiQuadReg", "TiCubicReg", "TiQuartReg", "TiLogisticReg", "TiSinReg"}) {
			rules.add(name + "[x_, y_] := " + name + "[x, y, 1]");
			rules.add(name + "[x_, y_, f_, e_] := " + name + "[x, y, f]");
		}
		
		return rules;
	}
}
