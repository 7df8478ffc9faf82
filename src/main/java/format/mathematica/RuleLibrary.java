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
		
		return rules;
	}
}
