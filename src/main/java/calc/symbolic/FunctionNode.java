/*
 * Renders a function-call node of the expression tree as the input string for a math engine, and
 * answers tree queries about that node. toExpressionString first tries renderTrig, which handles
 * trigonometric names and names known to the config. It then dispatches on the token type for
 * calculus, absolute value, roots, solve and polar forms, and everything else reaches
 * renderGeneric, which validates arguments by name. Most branches clone the EvaluationConfig to
 * keep bound variables, force radians or change exponent handling for a subtree, and they reject
 * bad arguments with a ParseException. Some branches also mutate the tree by adding default
 * arguments or changing subtree marks.
 */
package calc.symbolic;

import app.config.AngleUnit;
import app.config.EvaluationConfig;
import app.convert.ExpressionConverter;
import app.funcs.EvalRuleFactory;
import app.latex2.MathEngine;
import app.parser.error.ParseException;
import app.parser.error.ParserErrorCode;
import app.parser.tokens.TokenType;
import app.scripts.StatScriptLoader;
import app.statistics.RegressionVariables;
import calc.token.Token;
import converter.ExpressionText;
import formula.latex.RendererFactory;
import function.NamedFunction;
import function.SpecialFunctions;
import mathexpr.BaseExpression;
import tokens.numeric.NumberToken;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.function.Predicate;

import static app.config.EvaluationConfig.Engine.JCM;
import static app.config.EvaluationConfig.Engine.JSX;

public class FunctionNode extends TreeNode<NamedFunction> {

	/**
	 * Recursively searches a subtree for any integral or derivative node; renderRootPower tests
	 * the whole tree with it and keeps the plain power form on a match.
	 */
	private static final Predicate<TreeNode<? extends Token>> containsCalculus = new Predicate<>() {
		@Override
        public boolean test(TreeNode<? extends Token> n) {
			if (n instanceof FunctionNode) {
				TokenType type = n.getElement().getType();
				if (type == TokenType.FUN_DEFINED_INTEGRATE || type == TokenType.FUN_UNDEFINED_INTEGRATE ||
						type == TokenType.FUN_DERIVATIVE || type == TokenType.FUN_NUMERIC_DERIVATIVE)
					return true;
			}
			for (TreeNode<? extends Token> child : n.getChildren())
				if (test(child))
					return true;
			return false;
		}
	};

	/** True if the subtree holds a variable list, a variable or a list. */
	private static final Predicate<TreeNode<? extends Token>> needsWrap = new Predicate<>() {
		@Override
        public boolean test(TreeNode<? extends Token> n) {
			if (n.isVariableList() || n instanceof VariableNode || n instanceof ListNode)
				return true;
			for (TreeNode<? extends Token> child : n.getChildren())
				if (test(child))
					return true;
			return false;
		}
	};

    public FunctionNode(NamedFunction element) {
		super(element);
	}

	/**
	 * Uses the vector absolute-value name when the operand is constant outside the TI-84 model, or
	 * whenever a display hint is set. Because && binds before ||, the display hint alone is
	 * enough; otherwise it falls back to renderGeneric.
	 */
	private String renderAbs(EvaluationConfig config) {
		checkArgCount(1);
		TreeNode<? extends Token> operand = getOperand();
		if (!config.isTi84Model() && operand.isConstantValue(config) || config.isDisplayHint())
			return StatScriptLoader.FunctionNames.absVector + "(" + allChildrenToString(config) + ")";
		return renderGeneric(config);
	}

	/** Keeps every variable of the variable list at the given index. */
	private EvaluationConfig withChildVariable2(int index, EvaluationConfig config) {
		checkVariableListArgs(index);
		// Each child of the list node is cast to VariableNode and its name is kept in the clone,
		// leaving the caller's config untouched.
		FunctionNode node = (FunctionNode) getChildren().get(index);
		EvaluationConfig newConfig = config.clone();
		for (TreeNode<? extends Token> varNode : node.getChildren())
			newConfig.keepVariables(((VariableNode) varNode).getElement().getName2());
		return newConfig;
	}

	/**
	 * Renders a stored function body as a definition followed by a call. Example: name "f", clock
	 * ending 4321, args {"x"}, body "x^2", argument 3 gives "(f4321(x_):=(x^2);f4321(3))". An empty
	 * body or a body that names the function itself is rejected.
	 */
	private String renderUserFunction(NamedFunction f, BaseExpression t, int argCount, String[] args, EvaluationConfig config) {
		checkArgCount(argCount);
		// An empty body cannot be called, so it is reported as an undefined function, with the
		// error code chosen by the display name.
		if (t.getValue(config.getPrinter()).isEmpty()) {
			if ("fx880gx".equals(f.displayName()))
				throw new ParseException(ParserErrorCode.GX_FUNCTION_NOT_DEFINED, getElement());
			else
				throw new ParseException(ParserErrorCode.FX_FUNCTION_NOT_DEFINED, getElement());
		}
		if (FuncNames.containsName(t.getValue(config.getPrinter()), f.displayName()))
			// Recursive calls are not supported.
			throw new ParseException(ParserErrorCode.UNSUPPORTED_RECURSIVE_CALLS, getElement());
		// Only ParseExceptions from converting the body and arguments are caught here and turned
		// into syntax errors; the checks above throw their own codes.
		try {
			EvaluationConfig newConfig = config.clone().keepVariables(args);
			String a = new VariableNode(t).toExpressionString(newConfig);
			// The suffix is the current millisecond count modulo 10000, so it lies between 0 and
			// 9999.
			String uniqueName = f.displayName() + (System.currentTimeMillis() % 10000L);
			StringBuilder res = new StringBuilder("(" + uniqueName + "(");
			// Each parameter gets a trailing underscore, so args {"x","y"} become "x_,y_" in the
			// definition.
			for (int i = 0; i < args.length; i++) {
				if (i != 0)
					res.append(",");
				res.append(args[i]);
				res.append("_");
			}
			res.append("):=").append(a).append(";").append(uniqueName).append("(").append(allChildrenToString(config)).append("))");
			return res.toString();
		} catch (ParseException e) {
			if ("fx880gx".equals(f.displayName()))
				throw new ParseException(ParserErrorCode.GX_SYNTAX_ERROR, getElement());
			else
				throw new ParseException(ParserErrorCode.FX_SYNTAX_ERROR, getElement());
		}
	}

	private String renderGeneric(EvaluationConfig config) {
		// The first chain picks the argument that names a bound variable and keeps it in the
		// config; engine-specific renaming applies only to names outside that chain.
		String name = element.toString();

		if (name.equalsIgnoreCase("Discriminant") || name.equalsIgnoreCase("Roots") ||
				name.equalsIgnoreCase("Exponent") || name.equalsIgnoreCase("Eliminate") ||
				name.equalsIgnoreCase("InterpolatingPolynomial") || name.equalsIgnoreCase("CharacteristicPolynomial")) {
			checkArgCount(2);
			config = withChildVariable(1, config);
		} else if (name.equalsIgnoreCase("Resultant") || name.equalsIgnoreCase("Fit")) {
			checkArgCount(3);
			config = withChildVariable(2, config);
		} else if (name.equalsIgnoreCase("FindInstance") || name.equalsIgnoreCase("GroebnerBasis") ||
				name.equalsIgnoreCase("MonomialList") || name.equalsIgnoreCase("NMaximize") ||
				name.equalsIgnoreCase("NMinimize") || name.equalsIgnoreCase("ArgMin") ||
				name.equalsIgnoreCase("ArgMax") || name.equalsIgnoreCase("SatisfiableQ") ||
				name.equalsIgnoreCase("TautologyQ")) {
			checkArgCount(2);
			config = withChildVariable2(1, config);
		} else if (name.equalsIgnoreCase("FindRoot")) {
			checkArgCountOneOf(2, 3, 4);
			checkListArg(1);
			FunctionNode list = (FunctionNode) getChildren().get(1);
			list.checkArgCount(3);
			list.checkVariableArg(0);
			config = list.withChildVariable(0, config);
		} else if (name.equalsIgnoreCase("Solve")) {
			// Solve keeps the single variable at index 1, or the variable list there when the
			// first argument is itself a variable list.
			if (childCount() >= 2) {
				// If the first argument is a variable list, the second is a list of variables.
				if (getChildren().get(0).isVariableList())
					config = withChildVariable2(1, config);
				else
					config = withChildVariable(1, config);
			} else {
				// Disallow Solve with one argument
				checkArgCount(2);
			}
		} else if (name.equalsIgnoreCase("SatisfiabilityCount")) {
			if (getChildren().size() >= 2) {
				checkArgCount(2);
				config = withChildVariable2(1, config);
			} else {
				checkArgCount(1);
			}
		} else if (name.equalsIgnoreCase("SatisfiabilityInstances")) {
			// With two arguments the count check passes; any other count is checked against three.
			// Either way, index 1 holds the variable list.
			if (getChildren().size() == 2)
				checkArgCount(2);
			else
				checkArgCount(3);
			config = withChildVariable2(1, config);
		} else if (name.equalsIgnoreCase("NRoots")) {
			checkArgCount(1);
			config = config.clone().keepVariables("x");
		} else if (config.getEngine() == JSX) {
			// Example: "ln" becomes "log" under JSX, and "and" becomes "andfunc" under JCM; other
			// names pass unchanged.
			name = FuncNames.mapAlias(name);
		} else if (config.getEngine() == JCM) {
			name = FuncNames.mapLogicalName(name);
		}

		// Counts other than one or two fall through to the one-argument check.
		if (name.equalsIgnoreCase("TiRound")) {
			if (childCount() != 1 && childCount() != 2)
				checkArgCount(1);
			unmarkSubtree(getOperand());
		} else if (name.equalsIgnoreCase("Fill")) {
			return renderFill(config);
		} else if (name.equalsIgnoreCase("ListSequence")) {
			config = withChildVariable(1, config);
		}

		if (name.equalsIgnoreCase("functi36tablefx")) {
			return renderTableFx(config);
		} else if (SpecialFunctions.isSpecial(name)) {
			return renderUserFunction(element, SpecialFunctions.forName(name), 1, new String[] { "x" }, config);
		} else if (name.equalsIgnoreCase("CwRoundOff")) {
			checkArgCount(1);
			int digits = config.getDisplayDigits();
			return "CwRoundOff[" + allChildrenToString(config) + "," + digits + "]";
		} else if (name.equalsIgnoreCase("tionevarstats")) {
			// With no arguments a default list is added as a child, so the node itself changes and
			// a later render sees that argument.
			if (getChildren().isEmpty())
				addChild(new ListNode(RegressionVariables.l1Vector()));
		} else if (name.equalsIgnoreCase("titwovarstats") || name.equalsIgnoreCase("tilinreg") ||
				name.equalsIgnoreCase("tilinreg2") || name.equalsIgnoreCase("tiquadreg") ||
				name.equalsIgnoreCase("ticubicreg") || name.equalsIgnoreCase("tiquartreg") ||
				name.equalsIgnoreCase("tilnreg") || name.equalsIgnoreCase("tiexpreg") ||
				name.equalsIgnoreCase("tipwrreg") || name.equalsIgnoreCase("tilogisticreg")
				|| name.equalsIgnoreCase("tisinreg")) {
			// No arguments: two default lists are added. Four arguments: the fourth names the kept
			// variable. Three: the third is kept only when it is a VariableNode. Any count other
			// than two then goes to the two-argument check.
			if (getChildren().isEmpty()) {
				addChild(new ListNode(RegressionVariables.l1Vector()));
				addChild(new ListNode(RegressionVariables.l2Vector()));
			} else if (childCount() == 4) {
				config = withChildVariable(3, config);
			} else if (childCount() == 3) {
				if (getChildren().get(2) instanceof VariableNode)
					config = withChildVariable(2, config);
			} else if (childCount() != 2) {
				checkArgCount(2);
			}
		} else if (name.equalsIgnoreCase("ChiSquareTest")) {
			// With no arguments two default matrix lists are added; otherwise exactly two
			// arguments are expected, and the second is checked as a matrix.
			if (getChildren().isEmpty()) {
				addChild(new ListNode(RegressionVariables.matrixAExpression()));
				addChild(new ListNode(RegressionVariables.matrixBExpression()));
			} else {
				checkArgCount(2);
				checkMatrixArg(1);
			}
		} else if (name.equalsIgnoreCase("SortA") || name.equalsIgnoreCase("SortD")) {
			if (childCount() == 1)
				checkVariableListArg(0);
			else if (childCount() == 2) {
				checkVariableListArg(0);
				checkVariableListArg(1);
			} else {
				checkArgCount(1);
			}
		} else {
			// For the TI-84 model, every name not matched above first passes this node to
			// EvalRuleFactory.solveTvm.
			if (config.isTi84Model()) {
				EvalRuleFactory.solveTvm(this);
			}
		}

		return name + "(" + allChildrenToString(config) + ")";
	}

	/**
	 * Expects integrand, variable, lower bound and upper bound. The first two are rendered with
	 * the variable kept and exact exponentiation on, while the bounds use the caller's config.
	 * Relaxed mode uses the name DNIntegrate instead of the display name.
	 */
	private String renderDefinedIntegral(EvaluationConfig config) {
		checkArgCount(4);
		EvaluationConfig newConfig = withChildVariable(1, config);
		newConfig.setExactlyExponentiation(true);
		return (config.isRelaxedMode() ? "DNIntegrate" : getElement().getDisplayName()) + "(" +
				children.get(0).toExpressionString(newConfig) + "," +
				children.get(1).toExpressionString(newConfig) + "," +
				children.get(2).toExpressionString(config) + "," +
				children.get(3).toExpressionString(config) + ")";

	}

	/**
	 * Requires two arguments whose second is a variable and whose right operand is a ListNode; the
	 * call is then rendered under its display name.
	 */
	private String renderFill(EvaluationConfig config) {
		checkArgCount(2);
		checkVariableArg(1);
		TreeNode<? extends Token> listOrMatrix = getRightOperand();
		if (!(listOrMatrix instanceof ListNode)) {
			throw new ParseException(ParserErrorCode.EXPECTED_SECOND_ARG_MATRIX_OR_LIST, listOrMatrix.getElement());
		}
		return element.getDisplayName() + "(" + allChildrenToString(config) + ')';
	}

	/**
	 * Renders an nth root with the index first and the radicand second. The plain power form is
	 * kept when the tree holds the imaginary unit, for JSX or JCM, in complex mode outside the
	 * TI-84 model, when any calculus node is present, or when the index is not an integer.
	 * Otherwise RealSurd is used, unless keep-all mode is off and the radicand holds a variable or
	 * list with an index other than the number 3. Example: index 3, radicand 8 gives
	 * "RealSurd(8,3)"; index 2, radicand x gives "((x)^(1/(2)))".
	 */
	private String renderRootPower(EvaluationConfig config) {
		checkArgCount(2);
		TreeNode<? extends Token> left = getOperand();
		TreeNode<? extends Token> right = getRightOperand();
		// Unmarking first clears any existing marks in the index subtree before marking it again.
		if (!config.isExactlyExponentiation()) {
			unmarkSubtree(left);
			markSubtree(left);
		}
		String rightStr = right.toExpressionString(config);
		String leftStr = left.toExpressionString(config);
		String expectedStr = "((" + rightStr + ")^(1/(" + leftStr + ")))";
		// If we detect an occurrence of `i` (sqrt(-1)), then avoid simplification.
		if (anyNodeMatches(FunctionNode::isConstI, config))
			// Don't simplify.
			return expectedStr;
		if (config.getEngine() == JSX || config.getEngine() == JCM) {
			// JSX and JCM use the plain power form.
			return expectedStr;
		} else if (config.isComplexMode() && !config.isTi84Model()) {
			// iSurd never simplifies in complex mode.
			return expectedStr;
		} else if (containsCalculus.test(getRoot()) || !left.isInteger()) {
			return expectedStr;
		}
		String trySimplify = "RealSurd(" + rightStr + "," + leftStr + ")";
		// Keep-all mode uses RealSurd directly.
		if (config.isKeepAll()) {
			return trySimplify;
		}
		// If integer part is 3, then we don't need much checks.
		BigDecimal three = new BigDecimal(3);
		// BigDecimal.equals also compares scale, so a 3 held with a different scale does not take
		// this shortcut.
		if (left instanceof NumberNode && ((NumberToken) left.getElement()).toBigDecimal().equals(three)) {
			return trySimplify;
		}
		// If we have variables, then we can't simplify.
		if (needsWrap.test(right))
			return expectedStr;
		return trySimplify;
	}

	/**
	 * True for a VariableNode whose token is the imaginary constant.
	 */
	private static boolean isConstI(TreeNode<? extends Token> node, EvaluationConfig config) {
		return node instanceof VariableNode && node.getElement().getType() == TokenType.CONST_I;
	}

	/**
	 * Expects body, index variable, lower bound and upper bound; only the body sees the index
	 * variable kept, and the variable is written by its plain name. For a sum whose upper bound is
	 * a number of at least 10000, both bound subtrees are unmarked. Example: an upper bound of
	 * 10000 unmarks the bounds, while 9999 leaves them.
	 */
	private String renderSumProduct(EvaluationConfig config) {
		checkArgCount(4);
		EvaluationConfig newConfig = withChildVariable(1, config);
		VariableNode varNode = (VariableNode) getChildren().get(1);
		String varName = varNode.getElement().getName2();
		// Large upper bounds of a sum are left unmarked.
		if (element.getType() == TokenType.FUN_SUM) {
			TreeNode<? extends Token> upperNode = children.get(3);
			if (upperNode.getElement() instanceof NumberToken && ((NumberToken) upperNode.getElement()).toBigDecimal()
					.compareTo(new BigDecimal("10000")) >= 0) {
				unmarkSubtree(children.get(2));
				unmarkSubtree(upperNode);
			}
		}
		return element.getDisplayName() + "(" +
				children.get(0).toExpressionString(newConfig) + "," + varName + "," + // variable
				children.get(2).toExpressionString(config) + "," +
				children.get(3).toExpressionString(config) + ")";
	}

	/**
	 * Wraps the stored x-function as a one-parameter definition followed by a call, like
	 * renderUserFunction but under a fixed name. Any exception during conversion becomes a syntax
	 * error.
	 */
	private String renderTableFx(EvaluationConfig config) {
		checkArgCount(1);
		BaseExpression t = RegressionVariables.xFunctionVariable();
		if (t.getValue(config.getPrinter()).isEmpty()) {
			throw new ParseException(ParserErrorCode.FX_FUNCTION_NOT_DEFINED, getElement());
		}
		try {
			EvaluationConfig newConfig = config.clone().keepVariables("x");
			String a = ExpressionConverter.toStringWithContext(t.getValue(newConfig.getPrinter()), newConfig);
			return "(ti36TableFx(x_):=" + a + ";ti36TableFx(" + allChildrenToString(config) + "))";
		} catch (Exception e) {
			throw new ParseException(ParserErrorCode.FX_SYNTAX_ERROR, getElement());
		}
	}

	/**
	 * Returns null when the name is neither trigonometric nor known, which lets toExpressionString
	 * continue. Forward functions convert their argument and inverse functions their result: by
	 * arithmetic for JSX, by variant name for other engines. Known names get the angle unit name
	 * appended to the display name.
	 */
	private String renderTrig(EvaluationConfig config) {
		switch (element.toString().toUpperCase(Locale.US)) {
			case "SIN", "COS", "TAN", "SEC", "CSC", "COT" -> {
				checkArgCount(1);
				String fn = element.toString();
				String param = allChildrenToString(config);
				if (config.getEngine() == JSX)
					return FuncNames.wrapTrigFunction(fn, param, config);
				else
					return FuncNames.wrapByAngleUnit(fn, param, config);
			}
			// No argument count is checked in this group.
			case "ARCSIN", "ARCCOS", "ARCTAN", "ARCSEC", "ARCCSC", "ARCCOT", "VECTORANGLE", "ARG" -> {
				String fn = element.toString();
				String param = allChildrenToString(config);
				if (config.getEngine() == JSX)
					return FuncNames.wrapArcFunction(fn, param, config);
				else
					return FuncNames.wrapByAngleUnit(fn, param, config);
			}
			default -> {
				if (isKnownName(config)) {
					// Force angle switch
					String fn = element.getDisplayName() + config.getAngleUnit().getName();
					return fn + "(" + allChildrenToString(config) + ")";
				}
				return null;
			}
		}
	}

	private boolean isTrigExpandable(String name) {
		for (String s : FuncNames.expandFunctions)
			if (name.equalsIgnoreCase(s))
				return true;
		return false;
	}

	@Override
    public String acceptVisitor(MathEngine engine) {
		return RendererFactory.create(engine).renderFunction(this);
	}

	@Override
	public String toExpressionString(EvaluationConfig config) {
		String res;
		// renderTrig runs before the type switch, so a name known to the config is rendered with
		// the angle suffix before its token type is considered.
		if ((res = renderTrig(config)) != null)
			return res;

		switch (element.getType()) {
			case FUN_SUM, FUN_PRODUCT -> {
				return renderSumProduct(config);
			}
			case FUN_DEFINED_INTEGRATE -> {
				return renderDefinedIntegral(config);
			}
			// The integration variable must be a BaseExpression; the body is rendered in radians,
			// without high precision and with exact exponentiation.
			case FUN_UNDEFINED_INTEGRATE -> {
				checkArgCount(2);
				Token variable = getChildren().get(1).getElement();
				if (!(variable instanceof BaseExpression))
					throw new ParseException(ParserErrorCode.EXPECTED_SECOND_ARG_VARIABLE, variable);
				EvaluationConfig newConfig = config.clone();
				newConfig.keepVariables(((BaseExpression) variable).getName2());
				newConfig.setAngleUnit(AngleUnit.RADIAN);
				newConfig.setHighPrecisionMode(false);
				newConfig.setExactlyExponentiation(true);
				return element.getDisplayName() + "(" + allChildrenToString(newConfig) + ")";
			}
			case FUN_NUMERIC_DERIVATIVE -> {
				checkArgCount(3);
				EvaluationConfig newConfig = withChildVariable(1, config);
				return element.getDisplayName() + "(" + allChildrenToString(newConfig) + ")";
			}
			case FUN_DERIVATIVE -> {
				checkArgCount(2);
				Token variable = getChildren().get(1).getElement();
				if (!(variable instanceof BaseExpression))
					throw new ParseException(ParserErrorCode.EXPECTED_SECOND_ARG_VARIABLE, variable);
				// Derivatives and limits are rendered in radians whatever unit is configured.
				EvaluationConfig newConfig = withChildVariable(1, config);
				newConfig.setAngleUnit(AngleUnit.RADIAN);
				return element.getDisplayName() + "(" + allChildrenToString(newConfig) + ")";
			}
			case FUN_LIMIT, FUN_LIM_FROM_BELOW, FUN_LIM_FROM_ABOVE -> {
				checkArgCount(3);
				EvaluationConfig newConfig = withChildVariable(1, config);
				newConfig.setAngleUnit(AngleUnit.RADIAN);
				return element.getDisplayName() + "(" + allChildrenToString(newConfig) + ")";
			}
			case FUN_ABS -> {
				return renderAbs(config);
			}
			case FUN_I_SURD -> {
				return renderRootPower(config);
			}
			case FUN_SQRT -> {
				checkArgCount(1);
				if (!config.isExactlyExponentiation()) {
					unmarkSubtree(getOperand());
					markSubtree(getOperand());
				}
				return renderGeneric(config);
			}
			case FUN_SOLVE -> {
				// Keeps every variable and renders without any argument-count check.
				EvaluationConfig newConfig = config.clone().setKeepAllVariable(true);
				return element.toString() + "(" + allChildrenToString(newConfig) + ")";
			}
			// Converts radius and angle to rectangular form. Example: r "2", theta "30" in degrees
			// gives "(2)*CosDegree(30)+((2)*SinDegree(30))*I".
			case FUN_REC -> {
				checkArgCount(2);
				String rStr = children.get(0).toExpressionString(config);
				String thetaStr = children.get(1).toExpressionString(config);
				String real = "(" + rStr + ")*" + FuncNames.wrapByAngleUnit("Cos", thetaStr, config);
				String imag = "(" + rStr + ")*" + FuncNames.wrapByAngleUnit("Sin", thetaStr, config);
				return real + "+(" + imag + ")*I";
			}
			case FUN_POL -> {
				checkArgCount(2);
				String aStr = children.get(0).toExpressionString(config);
				String bStr = children.get(1).toExpressionString(config);
				return "(" + aStr + "+(" + bStr + ")*I)";
			}
		}

		// Names in FuncNames.expandFunctions are rendered in radians.
		if (isTrigExpandable(element.toString()))
			return renderGeneric(config.clone().setAngleUnit(AngleUnit.RADIAN));
		return renderGeneric(config);
	}

	@Override
    public FunctionNode copy() {
		// The element is passed to the new node as it is; each child is copied.
		FunctionNode f = new FunctionNode(element);
		for (TreeNode<? extends Token> t : getChildren())
			f.addChild(t.copy());
		return f;
	}

	/**
	 * The config's function names are matched exactly, while the angle-function set ignores case.
	 */
	public boolean isKnownName(EvaluationConfig config) {
		String key = getElement().displayName();
		if (config.getFunctionNames().contains(key))
			return true;
		return FuncNames.isAngleFunction(key);
	}

	/**
	 * Checks if an identifier is required to be matched to a variable or function.
	 */
	@Override
	public boolean matchesVariable(EvaluationConfig config) {
		// A list function matches only when every child is also a list function, and it matches
		// with no children; other nodes match when the name is a matrix function.
		if (this.isListFunction()) {
			for (TreeNode<? extends Token> child : this.getChildren())
				if (!child.isListFunction())
					return false;
			return true;
		} else
			return ExpressionText.isMatrixFunction(element.toString());
	}

	@Override
	public TruthValue getEitherTruth() {
		// A square root takes the truth of its argument, and the six forward trig functions take
		// their argument's either-truth; everything else defers to TreeNode.
		switch (getElement().getType()) {
			case FUN_SQRT:
				return getFirstChild().getTruth();
			case FUN_SIN:
			case FUN_COS:
			case FUN_TAN:
			case FUN_COT:
			case FUN_SEC:
			case FUN_CSC:
				return getFirstChild().getEitherTruth();
			default:
		}
		return super.getEitherTruth();
	}

	@Override
    public String toString() {
		return element.toString();
	}

	@Override
	public boolean isConstantValue(EvaluationConfig config) {
		// Constant exactly when the display name is a vector function, whatever the arguments are.
		return ExpressionText.isVectorFunction(element.getDisplayName());
	}
}
