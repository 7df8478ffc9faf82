/*
 * Holds fixed function-name tables and string helpers that FunctionNode uses when it renders a
 * call for an engine. Static initialisation fills case-insensitive maps of aliases,
 * logical-operator names and per-angle-unit variant names, plus a set of functions whose result
 * depends on the angle unit. The wrap methods build a call string from a function name and an
 * already rendered argument. They convert between the configured angle unit and radians either by
 * arithmetic or by swapping in a Degree or Gradian variant name. containsName searches an
 * expression list for a function by display name, including nested expressions and matrix rows.
 */
package calc.symbolic;

import app.config.AngleUnit;
import app.config.EvaluationConfig;
import app.expr.ExpressionList;
import app.matrix.MatrixToken;
import calc.token.Token;
import function.NamedFunction;
import mathexpr.BaseExpression;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static app.config.EvaluationConfig.Engine.JSX;

public class FuncNames {

	/**
	 * Names compared case-insensitively by FunctionNode.isTrigExpandable; a call to one of them is
	 * rendered with the angle unit forced to radians.
	 */
	static final String[] expandFunctions = { "TrigExpand", "TrigReduce", "TrigToExp", "ComplexExpand" };

	/**
	 * Keys compare case-insensitively, so mapAlias finds "ArcSin" as well as "arcsin";
	 * FunctionNode.renderGeneric consults it for the JSX engine.
	 */
	private static final Map<String, String> aliases = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	private static final Map<String, String> logicalFuncs = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	private static final Map<String, String> gradianNames = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	/**
	 * Filled below with lower-case keys, but because the map ignores case, lookups succeed for any
	 * spelling.
	 */
	private static final Map<String, String> degreeNames = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	/**
	 * Case-insensitive, so mixed-case entries such as "VectorAngle" still match the lower-cased
	 * names that isAngleFunction passes.
	 */
	private static final Set<String> angleFunctions = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);

	/**
	 * Stored lower-cased because List.contains compares exactly; isIntegerFunction lower-cases its
	 * argument to match.
	 */
	private static final List<String> integerFunctions = Stream.of(
		"BitLength", "Ceiling", "DigitCount", "Floor", "FractionalPart",
		"FromDigits", "IntegerDigits", "IntegerExponent", "IntegerLength",
		"IntegerPart", "Mod", "PowerMod", "Quotient", "QuotientRemainder",
		"RealDigits", "Round"
	).map(FuncNames::lowerCase).collect(Collectors.toList());

	static {
		aliases.put("arcsin", "asin");
		aliases.put("arcsinh", "asinh");
		aliases.put("arccos", "acos");
		aliases.put("arccosh", "acosh");
		aliases.put("arctan", "atan");
		aliases.put("arctanh", "atanh");
		aliases.put("ceiling", "ceil");
		aliases.put("ln", "log");

		logicalFuncs.put("and", "andfunc");
		logicalFuncs.put("or", "orfunc");
		logicalFuncs.put("xor", "xorfunc");
		logicalFuncs.put("not", "notfunc");

		String[] funcs = { "Sin", "Cos", "Tan", "Cot", "Sec", "Csc" };
		// For "Sin" this adds sin -> SinGradian, arcsin -> ArcSinGradian, sin -> SinDegree and
		// arcsin -> ArcSinDegree.
		for (String fn : funcs) {
			gradianNames.put(fn.toLowerCase(Locale.US), fn + "Gradian");
			gradianNames.put(("Arc" + fn).toLowerCase(Locale.US), "Arc" + fn + "Gradian");

			degreeNames.put(fn.toLowerCase(Locale.US), fn + "Degree");
			degreeNames.put(("Arc" + fn).toLowerCase(Locale.US), "Arc" + fn + "Degree");
		}
		gradianNames.put("Arg".toLowerCase(Locale.US), "ArgGradian");
		gradianNames.put("VectorAngle".toLowerCase(Locale.US), "VectorAngleGradian");
		degreeNames.put("Arg".toLowerCase(Locale.US), "ArgDegree");
		degreeNames.put("VectorAngle".toLowerCase(Locale.US), "VectorAngleDegree");

		// Functions affected by angle unit config
		angleFunctions.add("sin");
		angleFunctions.add("cos");
		angleFunctions.add("tan");
		angleFunctions.add("cot");
		angleFunctions.add("csc");
		angleFunctions.add("sec");
		angleFunctions.add("arcsin");
		angleFunctions.add("arccos");
		angleFunctions.add("arctan");
		angleFunctions.add("arccot");
		angleFunctions.add("arcsec");
		angleFunctions.add("arccsc");
		angleFunctions.add("arg");
		angleFunctions.add("VectorAngle");
		angleFunctions.add("Sinc");
		angleFunctions.add("Gudermannian");
		angleFunctions.add("InverseGudermannian");
		angleFunctions.add("Haversine");
		angleFunctions.add("InverseHaversine");
		angleFunctions.add("CirclePoints");
		angleFunctions.add("Angle".toLowerCase(Locale.US));
		angleFunctions.add("RectToPolarTheta".toLowerCase(Locale.US));
		angleFunctions.add("PolarToRectX".toLowerCase(Locale.US));
		angleFunctions.add("PolarToRectY".toLowerCase(Locale.US));
	}

	/**
	 * Converts the radian result of an inverse function by scaling after the call. Example: fn
	 * "ArcSin", param "x" gives "(ArcSin(x)*180/Pi)" in degrees and "(ArcSin(x)/Pi*200)" in
	 * gradians; radians leave "ArcSin(x)".
	 */
	static String wrapArcFunction(String fn, String param, EvaluationConfig config) {
		String res;
		switch (config.getAngleUnit()) {
			case DEGREE:
				res = "(" + fn + "(" + param + ")*180/Pi)";
				break;
			case RADIAN:
				res = fn + "(" + param + ")";
				break;
			case GRADIAN:
				res = "(" + fn + "(" + param + ")/Pi*200)";
				break;
			default:
				throw new RuntimeException("Unexpected angle unit " + config.getAngleUnit());
		}
		return res;
	}

	/**
	 * Converts the argument into radians before the call, the reverse of wrapArcFunction. Example:
	 * fn "Sin", param "30" in degrees gives "Sin((30)*(Pi/180))" for JSX and "Sin((30)degree)" for
	 * other engines; gradians give "Sin((30)*Pi/200)".
	 */
	static String wrapTrigFunction(String fn, String param, EvaluationConfig config) {
		String res;
		switch (config.getAngleUnit()) {
			case DEGREE:
				if (config.getEngine() == JSX)
					res = fn + "((" + param + ")*(Pi/180))";
				else
					res = fn + "((" + param + ")degree)";
				break;
			case RADIAN:
				res = fn + "(" + param + ")";
				break;
			case GRADIAN:
				res = fn + "((" + param + ")*Pi/200)";
				break;
			default:
				throw new RuntimeException("Unexpected angle unit " + config.getAngleUnit());
		}
		return res;
	}

	/**
	 * Converts the name of a logical function for JCM. e.g., "and" => "andfunc".
	 */
	public static String mapLogicalName(String name) {
		return logicalFuncs.containsKey(name.toLowerCase(Locale.US)) ?
				logicalFuncs.get(name.toLowerCase(Locale.US)) : name;
	}

	/**
	 * Returns the canonical name for a known alias, for example "ln" -> "log", and the input
	 * unchanged otherwise.
	 */
	static String mapAlias(String name) {
		return aliases.containsKey(name.toLowerCase(Locale.US)) ?
				aliases.get(name.toLowerCase(Locale.US)) : name;
	}

	/**
	 * Converts to the specialized function.
	 */
	public static String wrapByAngleUnit(String fn, String param, EvaluationConfig config) {
		// Swaps in a unit-specific variant name instead of rewriting the argument. Example: fn
		// "sin", param "x" in degrees gives "SinDegree(x)". A name with no variant, such as
		// "Sinc", keeps its own name, as does any unit not tested here.
		String ruleName = null;
		if (config.getAngleUnit() == AngleUnit.DEGREE)
			ruleName = FuncNames.degreeNames.get(fn.toLowerCase(Locale.US));
		else if (config.getAngleUnit() == AngleUnit.RADIAN)
			ruleName = fn;
		else if (config.getAngleUnit() == AngleUnit.GRADIAN)
			ruleName = FuncNames.gradianNames.get(fn.toLowerCase(Locale.US));
		return (ruleName != null ? ruleName : fn) + '(' + param + ')';
	}

	/**
	 * Searches depth first. A NamedFunction matches on an exact, case-sensitive display name, a
	 * BaseExpression is searched through its global value, and a MatrixToken is searched row by
	 * row. An empty list gives false.
	 */
	public static boolean containsName(ExpressionList list, String name) {
		for (Token t : list) {
			if (t instanceof NamedFunction && ((NamedFunction) t).displayName().equals(name))
				return true;
			else if (t instanceof BaseExpression && containsName(((BaseExpression) t).getGlobalValue(), name))
				return true;
			else if (t instanceof MatrixToken && ((MatrixToken) t).getMatrix().anyMatch(
					row -> containsNameIn(name, row)))
				return true;
		}
		return false;
	}

	public static boolean isIntegerFunction(String name) {
		return integerFunctions.contains(name.toLowerCase(Locale.US));
	}

	public static boolean isAngleFunction(String name) {
		return angleFunctions.contains(name.toLowerCase(Locale.US));
	}

	private static boolean containsNameIn(String name, ExpressionList list) {
		return containsName(list, name);
	}

	private static String lowerCase(String name) {
		return name.toLowerCase(Locale.US);
	}
}
