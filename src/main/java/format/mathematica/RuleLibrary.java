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
		
		rules.add("Cbrt[x_] := If[TrueQ[Negative[x]], -(-x)^(1/3), x^(1/3)]");
		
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

		// TI tests and intervals (app.stats.RuleResultAssigner) in the TI-84 argument order: data
		// lists, then optionally their frequency lists, or the summary statistics instead;
		// alternative h < 0, 0 (≠) or > 0, confidence level c. The results go under the names the
		// lexer reads; meanX is held, as the stat script defines MeanX.
		rules.add("TiMeanSd[x_, f_] := Module[{s = NcalcOneVarStats[x, f]}, {N[s[[1]]], N[s[[6]]], s[[8]]}]");
		// numeric values, counts and degrees of freedom that are whole numbers as they are
		rules.add("TiN[l_] := Map[If[IntegerQ[#[[2]]], #, N[#]] &, l]");
		rules.add("TiProb[q_] := If[TrueQ[0 < q < 1], q, Throw[ErrorProbabilityInterval]]");
		// the p-value of statistic u of distribution d, the interval's half-width factor
		rules.add("TiPValue[d_, u_, h_] := Which[h < 0, CDF[d, u], h > 0, 1 - CDF[d, u],"
				+ " True, 2*Min[CDF[d, u], 1 - CDF[d, u]]]");
		rules.add("TiCrit[d_, c_] := InverseCDF[d, (1 + TiProb[c])/2]");
		// standard error of x̄1 - x̄2, degrees of freedom and Sxp (pooled, o = 1)
		rules.add("TiTwoSampT[s1_, k1_, s2_, k2_, o_] := If[TrueQ[o == 1],"
				+ " Module[{q = Sqrt[((k1 - 1)*s1^2 + (k2 - 1)*s2^2)/(k1 + k2 - 2)]}, {q*Sqrt[1/k1 + 1/k2], k1 + k2 - 2, {Sxp -> q}}],"
				+ " {Sqrt[s1^2/k1 + s2^2/k2], (s1^2/k1 + s2^2/k2)^2/((s1^2/k1)^2/(k1 - 1) + (s2^2/k2)^2/(k2 - 1)), {}}]");
		// the line a + b·x (x is the equation's variable): {b, standard error of b, df, its results}
		rules.add("TiLinRegT[u_, v_, f_] := Module[{q = TiLinFit[u, v, f], k = Total[f], w},"
				+ " w = Sqrt[Total[f*(v - q[[2]] - q[[1]]*u)^2]/(k - 2)]; {N[q[[1]]], N[w/Sqrt[Total[f*(u - Total[f*u]/k)^2]]], k - 2,"
				+ " {df -> k - 2, a -> q[[2]], b -> q[[1]], stderr -> w, r2 -> q[[3]]^2, r -> q[[3]], regEq -> q[[2]] + q[[1]]*x}}]");
		rules.add("ZTest[m_, s_, v_?NumericQ, k_, h_:0] := Module[{u = (v - m)*Sqrt[k]/s},"
				+ " TiN[{z -> u, p -> TiPValue[NormalDistribution[], u, h], HoldForm[meanX] -> v, nItems -> k}]]");
		rules.add("ZTest[m_, s_, x_List, f_List, h_:0] := Module[{d = TiMeanSd[x, f]},"
				+ " Append[ZTest[m, s, d[[1]], d[[3]], h], Sx -> d[[2]]]]");
		rules.add("TiTTest[m_, v_?NumericQ, s_, k_, h_:0] := Module[{u = (v - m)*Sqrt[k]/s}, TiN[{t -> u,"
				+ " p -> TiPValue[StudentTDistribution[k - 1], u, h], df -> k - 1, HoldForm[meanX] -> v, Sx -> s, nItems -> k}]]");
		rules.add("TiTTest[m_, x_List, f_List, h_:0] := TiTTest @@ Join[{m}, TiMeanSd[x, f], {h}]");
		rules.add("TwoSampZTest[s1_, s2_, v1_?NumericQ, k1_, v2_, k2_, h_:0] := Module[{u = (v1 - v2)/Sqrt[s1^2/k1 + s2^2/k2]},"
				+ " TiN[{z -> u, p -> TiPValue[NormalDistribution[], u, h], meanX1 -> v1, meanX2 -> v2, n1 -> k1, n2 -> k2}]]");
		rules.add("TwoSampZTest[s1_, s2_, x1_List, x2_List, f1_List, f2_List, h_:0] := Module[{d1 = TiMeanSd[x1, f1],"
				+ " d2 = TiMeanSd[x2, f2]}, Join[TwoSampZTest[s1, s2, d1[[1]], d1[[3]], d2[[1]], d2[[3]], h], {Sx1 -> d1[[2]], Sx2 -> d2[[2]]}]]");
		rules.add("TwoSampTTest[v1_?NumericQ, s1_, k1_, v2_, s2_, k2_, h_:0, o_:0] := Module[{w = TiTwoSampT[s1, k1, s2, k2, o], u},"
				+ " u = (v1 - v2)/w[[1]]; TiN[Join[{t -> u, p -> TiPValue[StudentTDistribution[w[[2]]], u, h], df -> w[[2]],"
				+ " meanX1 -> v1, meanX2 -> v2, Sx1 -> s1, Sx2 -> s2, n1 -> k1, n2 -> k2}, w[[3]]]]]");
		rules.add("TwoSampTTest[x1_List, x2_List, f1_List, f2_List, h_:0, o_:0] := "
				+ "TwoSampTTest @@ Join[TiMeanSd[x1, f1], TiMeanSd[x2, f2], {h, o}]");
		rules.add("OnePropZTest[q_, k_, m_, h_:0] := Module[{u = (k/m - TiProb[q])/Sqrt[q*(1 - q)/m]},"
				+ " TiN[{z -> u, p -> TiPValue[NormalDistribution[], u, h], sProp -> k/m, nItems -> m}]]");
		rules.add("TwoPropZTest[k1_, m1_, k2_, m2_, h_:0] := Module[{q = (k1 + k2)/(m1 + m2), u},"
				+ " u = (k1/m1 - k2/m2)/Sqrt[q*(1 - q)*(1/m1 + 1/m2)]; TiN[{z -> u, p -> TiPValue[NormalDistribution[], u, h],"
				+ " sProp1 -> k1/m1, sProp2 -> k2/m2, sProp -> q, n1 -> m1, n2 -> m2}]]");
		rules.add("ZInterval[s_, v_?NumericQ, k_, c_:95/100] := Module[{w = TiCrit[NormalDistribution[], c]*s/Sqrt[k]},"
				+ " TiN[{lower -> v - w, upper -> v + w, HoldForm[meanX] -> v, nItems -> k}]]");
		rules.add("ZInterval[s_, x_List, f_List, c_:95/100] := Module[{d = TiMeanSd[x, f]},"
				+ " Append[ZInterval[s, d[[1]], d[[3]], c], Sx -> d[[2]]]]");
		rules.add("TInterval[v_?NumericQ, s_, k_, c_:95/100] := Module[{w = TiCrit[StudentTDistribution[k - 1], c]*s/Sqrt[k]},"
				+ " TiN[{lower -> v - w, upper -> v + w, df -> k - 1, HoldForm[meanX] -> v, Sx -> s, nItems -> k}]]");
		rules.add("TInterval[x_List, f_List, c_:95/100] := TInterval @@ Append[TiMeanSd[x, f], c]");
		rules.add("TwoSampZInt[s1_, s2_, v1_?NumericQ, k1_, v2_, k2_, c_:95/100] := "
				+ "Module[{w = TiCrit[NormalDistribution[], c]*Sqrt[s1^2/k1 + s2^2/k2]},"
				+ " TiN[{lower -> v1 - v2 - w, upper -> v1 - v2 + w, meanX1 -> v1, meanX2 -> v2, n1 -> k1, n2 -> k2}]]");
		rules.add("TwoSampZInt[s1_, s2_, x1_List, x2_List, f1_List, f2_List, c_:95/100] := Module[{d1 = TiMeanSd[x1, f1],"
				+ " d2 = TiMeanSd[x2, f2]}, Join[TwoSampZInt[s1, s2, d1[[1]], d1[[3]], d2[[1]], d2[[3]], c], {Sx1 -> d1[[2]], Sx2 -> d2[[2]]}]]");
		rules.add("TwoSampTInt[v1_?NumericQ, s1_, k1_, v2_, s2_, k2_, c_:95/100, o_:0] := Module[{w = TiTwoSampT[s1, k1, s2, k2, o], q},"
				+ " q = TiCrit[StudentTDistribution[w[[2]]], c]*w[[1]]; TiN[Join[{lower -> v1 - v2 - q, upper -> v1 - v2 + q, df -> w[[2]],"
				+ " meanX1 -> v1, meanX2 -> v2, Sx1 -> s1, Sx2 -> s2, n1 -> k1, n2 -> k2}, w[[3]]]]]");
		rules.add("TwoSampTInt[x1_List, x2_List, f1_List, f2_List, c_:95/100, o_:0] := "
				+ "TwoSampTInt @@ Join[TiMeanSd[x1, f1], TiMeanSd[x2, f2], {c, o}]");
		rules.add("OnePropZInt[k_, m_, c_:95/100] := Module[{q = k/m, w}, w = TiCrit[NormalDistribution[], c]*Sqrt[q*(1 - q)/m];"
				+ " TiN[{lower -> q - w, upper -> q + w, sProp -> q, nItems -> m}]]");
		rules.add("TwoPropZInt[k1_, m1_, k2_, m2_, c_:95/100] := Module[{q1 = k1/m1, q2 = k2/m2, w},"
				+ " w = TiCrit[NormalDistribution[], c]*Sqrt[q1*(1 - q1)/m1 + q2*(1 - q2)/m2];"
				+ " TiN[{lower -> q1 - q2 - w, upper -> q1 - q2 + w, sProp1 -> q1, sProp2 -> q2, n1 -> m1, n2 -> m2}]]");
		// the expected counts are stored into the second argument's matrix
		rules.add("ChiSquareTest[o_, e___] := Module[{w = Outer[Times, Map[Total, o], Total[o]]/Total[Flatten[o]],"
				+ " k = (Length[o] - 1)*(Length[First[o]] - 1), c}, c = Total[Flatten[(o - w)^2/w]];"
				+ " TiN[{chi2 -> c, p -> 1 - CDF[ChiSquareDistribution[k], c], df -> k, expected -> w}]]");
		rules.add("ChiSquareGOFTest[o_, g_, k_, e___] := Module[{w = (AssertNotEmptyList[o, ErrorNcalcStatDataEmpty] - g)^2/g},"
				+ " TiN[{chi2 -> Total[w], p -> 1 - CDF[ChiSquareDistribution[k], Total[w]], df -> k, cntrb -> w}]]");
		rules.add("TwoSampFTest[s1_?NumericQ, k1_, s2_, k2_, h_:0] := Module[{u = s1^2/s2^2}, TiN[{FRatio -> u,"
				+ " p -> TiPValue[FRatioDistribution[k1 - 1, k2 - 1], u, h], Sx1 -> s1, Sx2 -> s2, n1 -> k1, n2 -> k2}]]");
		rules.add("TwoSampFTest[x1_List, x2_List, f1_List, f2_List, h_:0] := Module[{d1 = TiMeanSd[x1, f1], d2 = TiMeanSd[x2, f2]},"
				+ " Join[TwoSampFTest[d1[[2]], d1[[3]], d2[[2]], d2[[3]], h], {meanX1 -> d1[[1]], meanX2 -> d2[[1]]}]]");
		rules.add("LinRegTTest[u_List, v_List, f_List, h_:0, e___] := Module[{q = TiLinRegT[u, v, f]},"
				+ " TiN[Join[{t -> q[[1]]/q[[2]], p -> TiPValue[StudentTDistribution[q[[3]]], q[[1]]/q[[2]], h]}, q[[4]]]]]");
		rules.add("LinRegTInt[u_List, v_List, f_List, c_:95/100, e___] := Module[{q = TiLinRegT[u, v, f], w},"
				+ " w = TiCrit[StudentTDistribution[q[[3]]], c]*q[[2]]; TiN[Join[{lower -> q[[1]] - w, upper -> q[[1]] + w}, q[[4]]]]]");
		rules.add("ANOVA[g__List] := Module[{d = Map[TiMeanSd[#, 1] &, {g}], k = Length[{g}], j, q, w},"
				+ " j = Total[d[[All, 3]]]; q = Total[d[[All, 3]]*(d[[All, 1]] - Total[d[[All, 1]]*d[[All, 3]]]/j)^2];"
				+ " w = Total[(d[[All, 3]] - 1)*d[[All, 2]]^2]; TiN[{FRatio -> q/(k - 1)/(w/(j - k)),"
				+ " p -> 1 - CDF[FRatioDistribution[k - 1, j - k], q/(k - 1)/(w/(j - k))], factordf -> k - 1, factorss -> q,"
				+ " factorms -> q/(k - 1), errordf -> j - k, errorss -> w, errorms -> w/(j - k), Sxp -> Sqrt[w/(j - k)]}]]");
		// a data list without its frequency list: frequencies 1, the later arguments move up
		rules.add("ZTest[m_, s_, x_List, h_:0] := ZTest[m, s, x, TiFreq[x, 1], h]");
		rules.add("TiTTest[m_, x_List, h_:0] := TiTTest[m, x, TiFreq[x, 1], h]");
		rules.add("TwoSampZTest[s1_, s2_, x1_List, x2_List, h_:0] := TwoSampZTest[s1, s2, x1, x2, TiFreq[x1, 1], TiFreq[x2, 1], h]");
		rules.add("TwoSampTTest[x1_List, x2_List, h_:0, o_:0] := TwoSampTTest[x1, x2, TiFreq[x1, 1], TiFreq[x2, 1], h, o]");
		rules.add("ZInterval[s_, x_List, c_:95/100] := ZInterval[s, x, TiFreq[x, 1], c]");
		rules.add("TInterval[x_List, c_:95/100] := TInterval[x, TiFreq[x, 1], c]");
		rules.add("TwoSampZInt[s1_, s2_, x1_List, x2_List, c_:95/100] := TwoSampZInt[s1, s2, x1, x2, TiFreq[x1, 1], TiFreq[x2, 1], c]");
		rules.add("TwoSampTInt[x1_List, x2_List, c_:95/100, o_:0] := TwoSampTInt[x1, x2, TiFreq[x1, 1], TiFreq[x2, 1], c, o]");
		rules.add("TwoSampFTest[x1_List, x2_List, h_:0] := TwoSampFTest[x1, x2, TiFreq[x1, 1], TiFreq[x2, 1], h]");
		rules.add("LinRegTTest[u_List, v_List, h_:0, e___] := LinRegTTest[u, v, TiFreq[u, 1], h, e]");
		rules.add("LinRegTInt[u_List, v_List, c_:95/100, e___] := LinRegTInt[u, v, TiFreq[u, 1], c, e]");
		
		return rules;
	}
}
