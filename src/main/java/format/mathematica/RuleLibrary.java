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
		// weighted least-squares polynomial of degree k, coefficients from x^k down
		rules.add("TiPolyFit[x_, y_, f_, k_] := Module[{w = TiFreq[x, f], s, v, c, e},"
				+ " s = NcalcTwoVarStats[x, y, w];"
				+ " v = Transpose[Append[Table[x^j, {j, k, 1, -1}], Table[1, Length[x]]]];"
				+ " c = LinearSolve[Transpose[v].(w*v), Transpose[v].(w*y)]; e = v.c;"
				+ " Join[c, {1 - Total[w*(y - e)^2]/Total[w*(y - s[[11]])^2], y - e}]]");
		rules.add("TiLinReg[x_, y_, f_] := Module[{p = TiLinFit[x, y, TiFreq[x, f]]},"
				+ " {p[[1]], p[[2]], p[[3]], p[[3]]^2, y - (p[[1]]*x + p[[2]])}]");
		rules.add("TiLinReg2[x_, y_, f_] := Module[{p = TiLinFit[x, y, TiFreq[x, f]]},"
				+ " {p[[2]], p[[1]], p[[3]], p[[3]]^2, y - (p[[2]] + p[[1]]*x)}]");
		rules.add("TiQuadReg[x_, y_, f_] := TiPolyFit[x, y, f, 2]");
		for (String name : new String[] {"TiLinReg", "TiLinReg2", "TiQuadReg"}) {
			rules.add(name + "[x_, y_] := " + name + "[x, y, 1]");
			rules.add(name + "[x_, y_, f_, e_] := " + name + "[x, y, f]");
		}
		
		return rules;
	}
}
