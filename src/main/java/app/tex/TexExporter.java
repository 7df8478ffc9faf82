/*
 * Turns a tree of layout boxes into a LaTeX string. The constructor fills public lookup tables
 * that map token types and names to LaTeX fragments, and convert walks the tree, choosing a
 * handler by the box's exact runtime class and recursing into children at fixed child indexes.
 * Leaf boxes go through convertElement or convertOperator, which try those tables before falling
 * back to \text around the escaped symbol. The tables stay mutable and are read on every call, so
 * entries changed after construction affect later conversions.
 */
package app.tex;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.function.Function;

import app.expr.tree.ArrowBox;
import app.expr.tree.Box;
import app.expr.tree.CasesLayout;
import app.expr.tree.FractionBox;
import app.expr.tree.FractionBoxWithBars;
import app.expr.tree.FractionLayout;
import app.expr.tree.HorizontalBox;
import app.expr.tree.IntegralBox;
import app.expr.tree.IntegralParser;
import app.expr.tree.LoopBox;
import app.expr.tree.MatrixLayout;
import app.expr.tree.NthRootLayout;
import app.expr.tree.ParentBox;
import app.expr.tree.ParenthesizedBox;
import app.expr.tree.PlainTextBox;
import app.expr.tree.RepeatDecimalLayout;
import app.expr.tree.RowBox;
import app.expr.tree.ScriptPosition;
import app.expr.tree.SqrtLayout;
import app.expr.tree.SuperscriptBox;
import app.expr.tree.SuperscriptLayout;
import app.expr.tree.TextBox;
import app.expr.tree.UnderOverLayout;

import app.error2.MissingSymbolException;
import app.functions.SymbolNames;
import app.latex2.LatexEscaper;
import app.latex2.Settings;
import app.parser.tokens.TokenType;
import app.scripts.StatScriptLoader;
import app.statistics.RegressionVariables;
import app.util.Logger;
import app.vector.NamedVectorToken;
import app.vector.SymbolVectorToken;
import components.ExponentNode;
import operators.ContainerElement;
import calc.token.StringToken;
import calc.token.Token;
import calc.token.TokenFactory;
import function.NamedFunction;
import math.layout.BoxListBuilder;
import mathexpr.BaseExpression;
import mathexpr.Constant;
import mathexpr.Named;
import mathexpr.VariableFactory;
import rendering.NumberFormatSettings;
import tokens.numeric.DigitToken;
import tokens.numeric.NumberToken;

/**
 * Convert a Box-structure to LaTeX.
 *
 * @see LatexEscaper
 */
public class TexExporter {

	/**
	 * Escapes any user text placed inside \text{...} or \operatorname{...} so LaTeX special
	 * characters do not break the output.
	 */
	protected final LatexEscaper escaper = new LatexEscaper();

	/**
	 * Keyed by token type and checked before namedFunctions in convertElement, so a type entry
	 * wins over a name entry for the same function.
	 */
	public Map<TokenType, String> functionNames = new HashMap<>();
	/**
	 * Case-insensitive ordering means "SINH" and "sinh" find the same entry; the key is the
	 * token's symbol.
	 */
	public Map<String, String> namedFunctions = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	/**
	 * First lookup in convertFunctionName, before numberSets and specialNames.
	 */
	public Map<TokenType, String> constants = new HashMap<>();
	/**
	 * Looked up by the constant's name, ignoring case.
	 */
	public Map<String, String> numberSets = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	/**
	 * Keyed by a variable's getName2 value; because keys ignore case, a variable named E finds the
	 * entry for e rather than falling through.
	 */
	public Map<String, String> variableNames = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	/**
	 * convertElement reads this only for ExponentNode tokens; an open and its matching close are
	 * emitted by separate boxes.
	 */
	public Map<TokenType, String> brackets = new HashMap<>();
	/**
	 * Read by convertOperator, and by convertNumber for the multiplication sign in scientific
	 * notation.
	 */
	public Map<TokenType, String> operators = new HashMap<>();
	/**
	 * Last table convertElement tries by token type before its \text fallback; DigitToken also
	 * reads the decimal separator entry.
	 */
	public Map<TokenType, String> symbols = new HashMap<>();
	/**
	 * Checked by symbol before every other name table in both convertFunctionName and
	 * convertVariable.
	 */
	public Map<String, String> specialNames = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

	private Map<Class<? extends Box>, Function<? extends Box, String>> handlers = new HashMap<>();
	
	/**
	 * Read only in the constructor, to take the decimal separator.
	 */
	private final Settings settings;
	
	/**
	 * Later put calls with an equal key replace earlier ones, so the order of the blocks below
	 * decides which LaTeX a shared key ends with.
	 */
	public TexExporter(Settings settings) {

		this.settings = settings;

		// The spaces around each command keep it from merging with a following letter; "\sinx"
		// would be read by LaTeX as one unknown command.
		functionNames.put(TokenType.FUN_SIN, " \\sin ");
		functionNames.put(TokenType.FUN_COS, " \\cos ");
		functionNames.put(TokenType.FUN_TAN, " \\tan ");
		functionNames.put(TokenType.FUN_COT, " \\cot ");
		functionNames.put(TokenType.FUN_SEC, " \\sec ");
		functionNames.put(TokenType.FUN_CSC, " \\csc ");
		functionNames.put(TokenType.FUN_ARCSIN, " \\arcsin ");
		functionNames.put(TokenType.FUN_ARCCOS, " \\arccos ");
		functionNames.put(TokenType.FUN_ARCTAN, " \\arctan ");
		functionNames.put(TokenType.FUN_ARCCOT, " \\arccot ");
		functionNames.put(TokenType.FUN_ARG, " \\arg ");
		functionNames.put(TokenType.FUN_LOG10, " \\log ");

		// Names without a built-in LaTeX command use \operatorname so they still render upright
		// with operator spacing.
		functionNames.put(TokenType.FUN_LIST, "\\operatorname{List} ");
		functionNames.put(TokenType.FUNC_CONDITIONAL_EXPRESSION,"\\operatorname{conditionalexpression} ");

		namedFunctions.put("sinh", " \\sinh ");
		namedFunctions.put("cosh", " \\cosh ");
		namedFunctions.put("tanh", " \\tanh ");
		namedFunctions.put("coth", " \\coth ");
		namedFunctions.put("det", " \\det ");
		namedFunctions.put("min", " \\min ");
		namedFunctions.put("max", " \\max ");
		namedFunctions.put("ln", " \\ln ");
		namedFunctions.put(StatScriptLoader.FunctionNames.randomReal, "\\operatorname{RandomReal} ");


		constants.put(TokenType.CONST_PI, " \\pi ");
		constants.put(TokenType.CONST_INFINITY, " \\infty ");
		constants.put(TokenType.CONST_I, " i ");

		constants.put(TokenType.CONST_E, " e ");

		numberSets.put("Reals", "\\mathbb{R} ");
		numberSets.put("Integers", "\\mathbb{Z} ");
		numberSets.put("Complexes", "\\mathbb{C} ");

		// Symbol
		variableNames.put("e", " \\" + SymbolNames.constantStyle + " {e}");
		variableNames.put("varE", " E ");
		variableNames.put("i", " \\" + SymbolNames.constantStyle + " {i}");
		variableNames.put("varI", " I ");

		// Keys come from the name each statistics variable reports, so they track those objects
		// instead of repeating string literals.
		variableNames.put(RegressionVariables.meanXVariable().getName2(), " \\overline{x}");
		variableNames.put(RegressionVariables.sumxVariable().getName2(), " \\sum{x}");
		variableNames.put(RegressionVariables.sumx2Variable().getName2(), " \\sum{x^2}");

		variableNames.put(RegressionVariables.sxVariable().getName2(), " \\text{Sx}");
		variableNames.put(RegressionVariables.popStdDevXVariable().getName2(), " \\sigma\\text{x}");
		variableNames.put(RegressionVariables.sx1Variable().getName2(), " \\text{Sx1}");
		variableNames.put(RegressionVariables.sxpVariable().getName2(), " \\text{Sxp}");
		variableNames.put(RegressionVariables.nItemsVariable().getName2(), " \\text{n}");

		variableNames.put(RegressionVariables.meanYVariable().getName2(), " \\overline{y}");
		variableNames.put(RegressionVariables.sumyVariable().getName2(), " \\sum{y}");
		variableNames.put(RegressionVariables.sumy2Variable().getName2(), " \\sum{y^2}");
		variableNames.put(RegressionVariables.sampleStdDevYVariable().getName2(), " \\text{Sy}");
		variableNames.put(RegressionVariables.popStdDevYVariable().getName2(), " \\sigma\\text{y}");

		variableNames.put(RegressionVariables.sumxyVariable().getName2(), " \\sum{xy}");
		variableNames.put(RegressionVariables.firstQuartileVariable().getName2(), " Q_1");
		variableNames.put(RegressionVariables.medianVariable().getName2(), " \\text{Med}");
		variableNames.put(RegressionVariables.thirdQuartileVariable().getName2(), " Q_3");
		variableNames.put(RegressionVariables.minxVariable().getName2(), " \\text{minX}");
		variableNames.put(RegressionVariables.maxxVariable().getName2(), " \\text{maxX}");

		variableNames.put(RegressionVariables.minyVariable().getName2(), " \\text{minY}");
		variableNames.put(RegressionVariables.maxyVariable().getName2(), " \\text{maxY}");

		variableNames.put(VariableFactory.createTheta().getName2(), " \\theta");

		variableNames.put("varA", " \\text{varA}");
		variableNames.put("varB", " \\text{varB}");
		variableNames.put("varC", " \\text{varC}");
		variableNames.put("varD", " \\text{varD}");
		variableNames.put("varP", " \\text{varP}");
		variableNames.put("varepsilon", " \\varepsilon");

		variableNames.put("sProp1", " \\hat{p}_1 ");
		variableNames.put("sProp2", " \\hat{p}_2 ");
		variableNames.put("varSquare", " \\square ");
		variableNames.put("varblock", " \\block ");
		variableNames.put("vardelta", " \\Delta ");


		// Runs after the specific entries above, so any name returned here that matches an earlier
		// key, ignoring case, replaces its LaTeX with the plain name plus a space.
		for (String s : RegressionVariables.variableNames()) {
			variableNames.put(s, s + " ");
		}

		brackets.put(TokenType.B_PARENTHESES_OPEN, " ( ");
		brackets.put(TokenType.B_PARENTHESES_CLOSE, " ) ");

		// \left and \right must pair up in the final string, so both the open and the close token
		// of a list have to be present in the tree.
		brackets.put(TokenType.B_LIST_OPEN, " \\left\\{ ");
		brackets.put(TokenType.B_LIST_CLOSE, " \\right\\} ");

		brackets.put(TokenType.B_ABS_OPEN, " \\left| ");
		brackets.put(TokenType.B_ABS_CLOSE, " \\right| ");

		// these are the white space after the bracket open and before the bracket end
		brackets.put(TokenType.B_TERM_OPEN, " ");
		brackets.put(TokenType.B_TERM_CLOSE, " ");
		brackets.put(TokenType.B_INT_OPEN, " ");
		brackets.put(TokenType.B_INT_CLOSE, " ");
		brackets.put(TokenType.B_SUPERSCRIPT_OPEN, " ");
		brackets.put(TokenType.B_SUPERSCRIPT_CLOSE, " ");
		brackets.put(TokenType.B_SQRT_OPEN, " ");
		brackets.put(TokenType.B_SQRT_CLOSE, " ");

		operators.put(TokenType.OPERATOR_PLUS, " + ");
		operators.put(TokenType.OPERATOR_SUBTRACT, " - ");
		operators.put(TokenType.OPERATOR_MUL, " \\times ");
		operators.put(TokenType.OPERATOR_DIV, " \\div ");
		// Fraction-operator tokens render as the division sign, the same as OPERATOR_DIV.
		operators.put(TokenType.OPERATOR_FRACTION, " \\div ");
		operators.put(TokenType.OPERATOR_MOD, "\\mod ");
		operators.put(TokenType.OPERATOR_POLAR, "\\angle ");
		operators.put(TokenType.OPERATOR_PERMUTATION, " P ");
		operators.put(TokenType.OPERATOR_COMBINATION, " C ");

		operators.put(TokenType.OPERATOR_GREATER, " > ");
		operators.put(TokenType.OPERATOR_GREATER_EQUAL, " \\geq ");
		operators.put(TokenType.OPERATOR_LESS, " < ");
		operators.put(TokenType.OPERATOR_LESS_EQUAL, " \\leq ");
		operators.put(TokenType.OPERATOR_EQUAL, " = ");
		operators.put(TokenType.OPERATOR_UNEQUAL, "\\neq ");
		operators.put(TokenType.OPERATOR_APPROX, "\\approx ");
		operators.put(TokenType.OPERATOR_QUOTIENT, "\\" + SymbolNames.quotient);

		operators.put(TokenType.OPERATOR_NEGATIVE, " - ");
		operators.put(TokenType.OPERATOR_FACTORIAL, " ! ");
		operators.put(TokenType.OPERATOR_PERCENT, " \\% ");

		operators.put(TokenType.OPERATOR_RULE, " \\rightarrow ");
		// The empty string makes the power operator box add nothing; the exponent itself is
		// written as ^{...} by convertPower.
		operators.put(TokenType.OPERATOR_POWER, "");
		operators.put(TokenType.OPERATOR_INFIX_D, "\\prime ");

		operators.put(TokenType.OPERATOR_POSTFIX_D, "\\prime ");

		operators.put(TokenType.OPERATOR_DOT_PRODUCT, "\\cdot ");
		operators.put(TokenType.OPERATOR_DEGREE, "^{\\circ} "); // circle is used, not degree sign
		operators.put(TokenType.OPERATOR_LOGIC_NOT, " ! ");
		operators.put(TokenType.OPERATOR_REPLACE_ALL, "\\" + SymbolNames.opReplaceAll + " ");
		operators.put(TokenType.OPERATOR_LOGIC_OR, "\\lor ");
		operators.put(TokenType.OPERATOR_LOGIC_AND, "\\land ");
		operators.put(TokenType.OPERATOR_LOGIC_XOR, " \\oplus ");

		operators.put(TokenType.OPERATOR_SET_DELAYED, "\\" + SymbolNames.opSetDelayed + " ");

		operators.put(TokenType.OPERATOR_ELEMENT, " \\in ");
		operators.put(TokenType.OPERATOR_PLUS_MINUS, " \\pm ");

		operators.put(TokenType.OPERATOR_MUL_DOT_AUTO, " \\cdot ");

		operators.put(TokenType.OPERATOR_SQRT, " \\surd ");

		symbols.put(TokenType.DEGREE, "^{\\circ} ");
		symbols.put(TokenType.MINUTE, "' ");
		symbols.put(TokenType.SECOND, "\" ");

		symbols.put(TokenType.TERM_SEPARATOR, "\\" + SymbolNames.termSeparator + " ");

		symbols.put(TokenType.OUT_POLAR, "\\" + SymbolNames.outPolar + " ");
		symbols.put(TokenType.OUT_COMPLEX, "\\" + SymbolNames.outComplex + " ");
		// Written as a literal E; numbers in scientific notation are rewritten separately by
		// convertNumber.
		symbols.put(TokenType.POW_TEN_NOTATION, "E");
		// Copied once at construction, so changing the settings later does not change the
		// separator this exporter writes.
		symbols.put(TokenType.DECIMAL_SEPARATOR, settings.getWriter().getDecimalSeparator());
		symbols.put(TokenType.SEMICOLON, ";");

		specialNames.put("theta", "\\theta");
	}

	/**
	 * Catches ParenthesizedBox and its subclasses, placing the children between spaced bars; a
	 * subscript alignment still applies through convertBlock.
	 */
	private String pipeDelimited(ParenthesizedBox i) {
		return " | " + convertBlock(i) + " | ";
	}

	/**
	 * Joins child conversions in order; an empty list yields "".
	 */
	private String convertList(List<Box> list) {
		StringBuilder sb = new StringBuilder();
		for (Box i : list) {
			sb.append(convert(i));
		}

		return sb.toString();
	}

	/**
	 * Boxes aligned below the previous item become a subscript, e.g. children 1 and 0 give
	 * "_{10}"; any other alignment emits the children inline.
	 */
	private String convertBlock(ParentBox i) {
		if (i.getAlignment() == ScriptPosition.BELOW_THE_PREVIOUS) {
			return "_{" + convertList(i.getChildren()) + "}";
		}
		return convertList(i.getChildren());
	}

	/**
	 * Reads child 0 as the function and child 2 as the arguments and skips child 1, joining the
	 * two with the term separator inside \left( \right).
	 */
	private String convertConditional(IntegralBox i) {
		Box function = i.getChild(0);
		Box arguments = i.getChild(2);

		return functionNames.get(TokenType.FUNC_CONDITIONAL_EXPRESSION) + "\\left(" + convert(function)
				+ symbols.get(TokenType.TERM_SEPARATOR) + convert(arguments) + "\\right)";
	}

	/**
	 * Child 0 must be a ParentBox whose child 2 is a ParentBox; otherwise the casts throw
	 * ClassCastException.
	 */
	private String convertDerivative(FractionBox i) {

		ParentBox denominator = (ParentBox) i.getChild(0);

		ParentBox multichar = (ParentBox) denominator.getChild(2);
		// Drops the first child of that group and keeps the rest as the variable; a group with one
		// child gives an empty list and "\frac{d}{d }".
		List<Box> derivativeList = multichar.getChildren().subList(1, multichar.getChildCount());

		// child 2 is the differentiated expression
		Box child = i.getChild(2);

		return "\\frac{d}{d " + convertList(derivativeList) + "} \\left(" + convert(child) + " \\right)";
	}

	/**
	 * Child 1 holds the numerator at index 0 and the denominator at index 2; the item at index 1
	 * is not emitted.
	 */
	private String convertFraction(FractionBoxWithBars i) {
		ParentBox displayWrapBox = (ParentBox) i.getChild(1);
		Box nominator = displayWrapBox.getChild(0);
		Box denominator = displayWrapBox.getChild(2);

		return "\\frac{" + convert(nominator) + "}{" + convert(denominator) + "}";
	}

	/**
	 * For example, a limit from above with variable x, value 1 and body 3x yields roughly "\lim_{x
	 * \to 1^{+}} \left(3x \right)".
	 */
	private String convertLimit(ArrowBox i) {

		// lim(x -> 1, 3x)

		Token token = i.getToken();

		ParentBox lim_and_cond = (ParentBox) i.getChild(1);
		ParentBox multiChar = (ParentBox) i.getChild(2);

		ParentBox subwrap = (ParentBox) lim_and_cond.getChild(1);
		Box var = subwrap.getChild(0);
		Box value = subwrap.getChild(2);

		String limVar = convert(value);
		// Only the two one-sided token types add a superscript; any other token type leaves the
		// value as converted.
		if (token.getType() == TokenType.FUN_LIM_FROM_ABOVE) {
			limVar += "^{+}";
		} else if (token.getType() == TokenType.FUN_LIM_FROM_BELOW) {
			limVar += "^{-}";
		}

		return "\\lim_{" + convert(var) + " \\to " + limVar + "} \\left(" + convert(multiChar) + " \\right)";
	}

	/**
	 * Child 2 gives the base and child 3 the argument, e.g. base 2 and argument x give "\log_{2}
	 * \left(x \right)".
	 */
	private String convertLogarithm(SuperscriptBox i) {
		// ex. loga(x)
		ParentBox subwrap = (ParentBox) i.getChild(2);
		Box child = i.getChild(3);
		return "\\log_{" + convertList(subwrap.getChildren()) + "} \\left(" + convert(child) + " \\right)";
	}

	/**
	 * The upper limit is child 0 of the display box and the lower limit is child 2, so index 0
	 * goes into ^{...} and index 2 into _{...}.
	 */
	private String convertBigOperator(LoopBox i) {
		LoopBox.LoopType type = i.getLoopType();

		ParentBox displayBox = (ParentBox) i.getChild(1);

		Box end = displayBox.getChild(0);

		Box start = displayBox.getChild(2);
		Box child = i.getChild(2);

		StringBuilder sb = new StringBuilder();

		switch (type) {
		case SUMMATION:
			sb.append("\\sum");
			break;
		case PRODUCT:
			sb.append("\\prod");
			break;
		case INTEGRAL:
			sb.append("\\int");
			break;
		// A loop type outside the three cases emits no command, leaving a bare "_{...}^{...}"
		// before the body.
		default:
			break;
		}
		sb.append("_{");
		sb.append(convert(start));
		sb.append("}");
		sb.append("^{");
		sb.append(convert(end));
		sb.append("}");
		sb.append("\\left( ");
		sb.append(convert(child));
		sb.append("\\right) ");
		// Only integrals carry a differential, read from child 4.
		if (type == LoopBox.LoopType.INTEGRAL) {

			Box differentialChild = i.getChild(4);
			sb.append(" d ");
			sb.append(convert(differentialChild));
		}

		return sb.toString();
	}

	/**
	 * The token from buildFractionBar picks the form: a NamedVectorToken gives a brace-delimited
	 * comma list, any other gives a bmatrix with rows joined by \\ and columns by &, e.g. rows
	 * [1,2] and [3,4] give "\begin{bmatrix}1&2 \\ 3&4\end{bmatrix}".
	 */
	private String convertMatrix(MatrixLayout i) {

		ParentBox content = (ParentBox) i.getChild(1);
		Token type = i.buildFractionBar();
		boolean first = true;

		if (type instanceof NamedVectorToken) {
			StringBuilder sb = new StringBuilder();
			sb.append("\\{");

			Iterator<Box> rowIt = content.getChildren().iterator();

			// Only the first row is read for the brace form; further rows are not emitted, and
			// empty content gives "\{\}".
			if (rowIt.hasNext()) {
				Box row = rowIt.next();
				for (Box i2 : ((ParentBox) row).getChildren()) {
					if (!first) {
						sb.append(", ");
					}
					sb.append(convert(i2));
					first = false;
				}
			}

			return sb.append("\\}").toString();
		} else {

			StringBuilder sb = new StringBuilder();
			sb.append("\\begin{bmatrix}");

			first = true;
			for (Box row : content.getChildren()) {
				if (!first) {
					sb.append(" \\\\ ");
				}

				boolean firstcol = true;
				for (Box i2 : ((ParentBox) row).getChildren()) {
					if (!firstcol) {
						sb.append("&");
					}
					sb.append(convert(i2));
					firstcol = false;
				}
				first = false;
			}
			return sb.append("\\end{bmatrix}").toString();
		}

	}

	/**
	 * Same layout as convertDerivative plus child 3 for the evaluation point; "\left." is an
	 * invisible delimiter that pairs with "\right|" so the bar can scale.
	 */
	private String convertEvaluatedDerivative(UnderOverLayout i) {
		// derivative evaluated at the point in child 3

		ParentBox denominator = (ParentBox) i.getChild(0);

		ParentBox multichar = (ParentBox) denominator.getChild(2);
		List<Box> derivativeList = multichar.getChildren().subList(1, multichar.getChildCount());

		// child 2 is the differentiated expression
		Box child = i.getChild(2);

		ParentBox eval = (ParentBox) i.getChild(3);

		return "\\left. \\frac{d}{d " + convertList(derivativeList) + "} \\left(" + convert(child) + " \\right)\\right|_{"
				+ convertList(eval.getChildren()) + "}";
	}

	/**
	 * Each row must be a ParentBox whose children 0 and 2 are written on either side of &, with
	 * rows joined by \\.
	 */
	private String convertCases(CasesLayout i) {
		
		ParentBox content = (ParentBox) i.getChild(1);
		
		StringBuilder sb = new StringBuilder();

		sb.append("\\begin{cases}");
		boolean first = true;
		for (Box i2 : content.getChildren()) {

			if (!first) {
				sb.append(" \\\\ ");
			}
			List<Box> children = ((ParentBox) i2).getChildren();

			Box e1 = children.get(0);
			Box e2 = children.get(2);

			sb.append(convert(e1));
			sb.append("&");
			sb.append(convert(e2));
			first = false;
		}
		return sb.append("\\end{cases}").toString();

	}

	/**
	 * The ^{...} attaches to whatever precedes it in the output string; a subscript-aligned power
	 * gives "^{_{...}}".
	 */
	private String convertPower(SuperscriptLayout i) {
		return "^{" + convertBlock(i) + "}";
	}

	/**
	 * Children after the first are the radicand; the first child is skipped.
	 */
	private String convertSqrt(SqrtLayout i) {

		List<Box> c = i.getChildren();

		// i contains the symbol in child 0
		return  "\\sqrt{" + convertList(c.subList(1, c.size())) + "}";
	}

	/**
	 * Child 2 is the degree and child 3 the radicand, e.g. 3 and 8 give "\sqrt[3]{8}".
	 */
	private String convertNthRoot(NthRootLayout i) {
		Box degree = i.getChild(2);
		Box radicand = i.getChild(3);
		return "\\sqrt[" + convert(degree) + "]{" + convert(radicand) + "}";
	}

	/**
	 * The instanceof checks run in order, so a token matching several types takes the first
	 * branch; a box with no model yields "".
	 */
	private String convertElement(TextBox i) {
		Token t = i.getModel();

		if (t == null) {
			return "";
		}

		if (t instanceof NamedFunction) {

			TokenType type = t.getType();
			String tex = functionNames.get(type);
			if (tex != null) {
				return tex;
			}

			tex = namedFunctions.get(t.getSymbol());
			if (tex != null) {
				return tex;
			}

			// An unnamed function with no table entry throws MissingSymbolException rather than
			// emitting an empty \operatorname.
			if (t.getSymbol().isEmpty()) {
				throw new MissingSymbolException("Missing implement for " + t.getType());
			}

			return "\\operatorname{" + escaper.escape(((NamedFunction) t).displayName()) + "}";
		}

		if (t instanceof Constant) {
			return convertFunctionName(i, (Constant) t);
		}

		if (t instanceof BaseExpression) {
			return convertVariable(t, (BaseExpression) t);
		}

		if (t instanceof SymbolVectorToken) {
			return convertVariable(t, (SymbolVectorToken) t);
		}

		if (t instanceof StringToken) {
			return "\\text{" + escaper.escape(t.getSymbol()) + "}";
		}

		// An ExponentNode without a bracket entry falls through to the later checks.
		if (t instanceof ExponentNode) {
			String s = brackets.get(t.getType());
			if (s != null) {
				return s;
			}
		}

		if (t instanceof DigitToken) {

			// Digit tokens that are the decimal separator use the separator taken from settings;
			// every other digit is emitted as its symbol.
			if (t.getType() == TokenType.DECIMAL_SEPARATOR) {
				String decimalSeparatorSymbol = symbols.get(TokenType.DECIMAL_SEPARATOR);
				if (decimalSeparatorSymbol != null) {
					return decimalSeparatorSymbol;
				}
			}

			return t.getSymbol();
		}

		if (t instanceof NumberToken) {
			return convertNumber((NumberToken) t, i.getContext().getNumberSettings());
		}

		if (t instanceof TokenFactory.GroupingToken) {
			return t.getSymbol();
		}

		String sym = symbols.get(t.getType());
		if (sym != null) {
			return sym;
		}

		String inputText = t.getSymbol();

		// In strict mode an unknown token throws instead of being written as text.
		if (Logger.throwErrors) {
			throw new UnsupportedOperationException(t.getClass().getName() + ", text = " + inputText);
		}

		// A null symbol throws NullPointerException here before it can reach the escaper.
		Objects.requireNonNull(inputText);

		return "\\text{" + escaper.escape(inputText) + "}";
		
	}

	/**
	 * Child 2 is the integrand and child 4 the differential; no limits are written, e.g. "\int
	 * x^{2} d x".
	 */
	private String convertIntegral(IntegralParser i) {
		// child 2 is the function
		Box function = i.getChild(2);
		Box differential = i.getChild(4);
		return "\\int " + convert(function) + " d " + convert(differential);
	}

	/**
	 * Base-10 numbers in scientific notation are split at E or e and written as a product, e.g.
	 * "1.5E3" gives "(1.5 \times 10^{3})"; other bases get a radix subscript, e.g. 1001 in base 2
	 * gives "(1001)_{2}".
	 */
	protected String convertNumber(NumberToken val, NumberFormatSettings fmt) {


		String s = val.getSymbol();
		int radix = val.getDisplayRadix();

		// The split applies only to radix 10 because in hexadecimal E is a digit.
		if (radix == 10 && (s.contains("E") || s.contains("e"))) {

			// handle as latex by adding \\times 10^{e}
			String[] arr = s.split("[Ee]");

			String bc = arr[0];
			String ex = arr[1];

			// Mantissa and exponent are formatted separately with the same radix and settings.
			bc = BoxListBuilder.formatNumberText(bc, radix, fmt);
			ex = BoxListBuilder.formatNumberText(ex, radix, fmt);

			// parentheses keep the order of operations
			return "(" + bc + operators.get(TokenType.OPERATOR_MUL) + "10^{" + ex + "})";
		}

		s = BoxListBuilder.formatNumberText(s, radix, fmt);

		if (radix == 10) {
			// 1001_10 -> 1001
			return s;	
		} else {
			// 1001_2 -> (1001)_2
			return "(" + s + ")_{" + radix + "}";
		}

	}

	/**
	 * Public entry point. Matching is by exact class, so a subclass of any listed type except
	 * ParenthesizedBox reaches the final exception; a null box throws NullPointerException at
	 * getClass.
	 */
	public String convert(Box box) {

		if (box instanceof ParenthesizedBox) {
			return pipeDelimited((ParenthesizedBox) box);
		}

		Class<? extends Box> boxClass = box.getClass();

		if (boxClass == TextBox.class) {
			return convertElement((TextBox) box);
		}

		if (boxClass == PlainTextBox.class) {
			return convertOperator((PlainTextBox) box);
		}

		if (boxClass == HorizontalBox.class) {
			return convertBlock((ParentBox) box);
		}

		if (boxClass == RowBox.class) {
			return convertBlock((ParentBox) box);
		}

		if (boxClass == SqrtLayout.class) {
			return convertSqrt((SqrtLayout) box);
		}

		if (boxClass == SuperscriptLayout.class) {
			return convertPower((SuperscriptLayout) box);
		}

		if (boxClass == LoopBox.class) {
			return convertBigOperator((LoopBox) box);
		}

		if (boxClass == IntegralParser.class) {
			return convertIntegral((IntegralParser) box);
		}

		if (boxClass == FractionBox.class) {
			return convertDerivative((FractionBox) box);
		}

		if (boxClass == FractionBoxWithBars.class) {
			return convertFraction((FractionBoxWithBars) box);
		}

		if (boxClass == NthRootLayout.class) {
			return convertNthRoot((NthRootLayout) box);
		}

		if (boxClass == SuperscriptBox.class) {
			return convertLogarithm((SuperscriptBox) box);
		}

		if (boxClass == ArrowBox.class) {
			return convertLimit((ArrowBox) box);
		}

		if (boxClass == MatrixLayout.class) {
			return convertMatrix((MatrixLayout) box);
		}

		if (boxClass == UnderOverLayout.class) {
			return convertEvaluatedDerivative((UnderOverLayout) box);
		}

		if (boxClass == FractionLayout.class) {
			return convertMixedNumber((FractionLayout) box);
		}

		if (boxClass == CasesLayout.class) {
			return convertCases((CasesLayout) box);
		}

		if (boxClass == IntegralBox.class) {
			return convertConditional((IntegralBox) box);
		}

		if (boxClass == RepeatDecimalLayout.class) {
			return convertOverline((RepeatDecimalLayout) box);
		}

		// In strict mode the box is printed and the exception goes to Logger.throwCause; if that
		// returns, the throw below still runs.
		if (Logger.throwErrors) {
			System.out.println(box);
			Logger.throwCause(new UnsupportedOperationException(boxClass.getSimpleName() + " is not implemented"));
		}
		throw new UnsupportedOperationException(boxClass.getSimpleName() + " is not implemented");
	}

	/**
	 * Lookup order: constants by type, number sets by name, special names by symbol. After that,
	 * string constants become \text of their symbol and all others are formatted as a number from
	 * their display name.
	 */
	protected String convertFunctionName(TextBox basicExpression, Constant constant) {
		String tex = constants.get(constant.getType());
		if (tex != null) {
			return tex;
		}

		tex = numberSets.get(constant.getName());
		if (tex != null) {
			return tex;
		}

		String symbol = constant.getSymbol();
		String special = specialNames.get(symbol);
		if (special != null) {
			return special;
		}

		if (constant.isStringConstant()) {
			return "\\text{" + escaper.escape(symbol) + "}";
		} else {
			String displayName = constant.getDisplayName();
			// The display name is wrapped in a new NumberToken so it goes through convertNumber,
			// with number settings from the box's context.
			return convertNumber(new NumberToken(displayName), basicExpression.getContext().getNumberSettings());
		}
	}

	/**
	 * The label is the whole part, e.g. 1 with 2 over 3 gives "\left( 1 + \frac{2}{3} \right)".
	 */
	protected String convertMixedNumber(FractionLayout wholeWithFraction) {
		return String.format(Locale.US, "\\left( %s + \\frac{%s}{%s} \\right)",

				convert(wholeWithFraction.getLabel()),
				convert(wholeWithFraction.getNumerator()),
				convert(wholeWithFraction.getDenominator()));
	}

	/**
	 * The model must be a non-null ContainerElement; null throws NullPointerException and any
	 * other token type throws ClassCastException.
	 */
	protected String convertOperator(PlainTextBox operator) {
		Token t = operator.getModel();
		Objects.requireNonNull(t);

		ContainerElement opToken = (ContainerElement) t;

		String tex = operators.get(opToken.getType());
		if (tex != null) {
			return tex;
		}

		// Only the generic OPERATOR type is expected to lack an entry; others are reported through
		// Logger.throwCause, and if that returns they still get the \text fallback.
		if (opToken.getType() != TokenType.OPERATOR) {
			Logger.throwCause(new MissingSymbolException("Missing tex symbol for operator: " + opToken.getType()));
		}

		String inputText = opToken.getOperatorName();
		String text = escaper.escape(inputText);
		return "\\text{" + text + "}";
	}

	/**
	 * The repeating digits sit in child 1 of child 1, e.g. a repeating 3 gives "\overline{3}".
	 */
	protected String convertOverline(RepeatDecimalLayout i) {
		// overline{0.111...}
		ParentBox under = (ParentBox) i.getChild(1);
		ParentBox underrow = (ParentBox) under.getChild(1);
		return "\\overline{" + convert(underrow) + "}";
	}

	/**
	 * Tries specialNames by symbol, then variableNames by name, then returns a single-letter name
	 * as is, e.g. "x" stays "x" while "xy" becomes \text{xy}.
	 */
	protected String convertVariable(Token token, Named<?> var) {

		String symbol = token.getSymbol();

		String special = specialNames.get(symbol);
		if (special != null) {
			return special;
		}

		String varname = var.getName2();

		String name = variableNames.get(varname);
		if (name != null) {
			return name;
		}

		// Character.isLetter also accepts non-Latin letters, so a one-character Greek name is
		// returned unchanged.
		if (varname.length() == 1 && Character.isLetter(varname.charAt(0))) {
			return varname;
		}

		// A symbol that differs from the name is logged as missing and written as \text of the
		// symbol rather than the name.
		if (!symbol.isEmpty() && !symbol.equals(varname)) {

			String displayName = variableNames.get(varname);
			if (displayName != null) {
				return displayName;
			}

			Logger.throwMessage("Missing variableNameToTex for " + varname);

			return "\\text{" + escaper.escape(symbol) + "}";
		}

		String text = escaper.escape(var.getName2());

		return "\\text{" + text + "}";
	}
}
