/*
 * Converts Symja expressions produced by a MathEvaluator into the calculator's Result objects and
 * token lists, and answers structural questions about those expressions. createResult and
 * createBasicResult pick a result kind by testing the expression in a fixed order. Matrices,
 * vectors and lists all go through buildMatrix or buildVector, which convert each element with
 * convertExpr and so recurse into nested lists and rules. The predicates walk an IAST recursively;
 * some include the head at index 0 and others start at argument 1. throwIfThrown turns a Throw
 * node anywhere in a result into an exception.
 */
package evaluation;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.config.AngleUnit;
import app.config.EvalFlag;
import app.config.EvaluationConfig;
import operators.ConstantFactory;
import app.convert.ExpressionConverter;
import app.eval.MathEvaluator;
import app.error2.CalculationException;
import app.expr.ExpressionList;
import app.matrix.MatrixToken;
import app.matrix.MatrixTokenFactory;
import app.parser.tokens.TokenType;
import app.vector.VectorTokenFactory;
import calc.engine.ErrorMessages;
import calc.symbolic.FuncNames;
import calc.token.Token;
import numberformat.FormatMode;
import parsing.ParseException;
import tokens.numeric.NumberToken;

import org.matheclipse.core.expression.ApfloatNum;
import org.matheclipse.core.expression.BigIntegerSym;
import org.matheclipse.core.expression.ComplexNum;
import org.matheclipse.core.expression.F;
import org.matheclipse.core.expression.Num;
import org.matheclipse.core.interfaces.IAST;
import org.matheclipse.core.interfaces.IComplex;
import org.matheclipse.core.interfaces.IExpr;
import org.matheclipse.core.interfaces.IFraction;
import org.matheclipse.core.interfaces.IInteger;
import org.matheclipse.core.interfaces.ISymbol;

public class ExprUtil {
	/**
	 * Matches a whole plain identifier, meaning a letter or underscore followed by letters, digits
	 * or underscores: "x1" and "_a" match, "1x" does not.
	 */
	private static final Pattern SYMBOL_NAME_PATTERN = Pattern.compile("[A-Za-z_][A-Za-z_0-9]*");
	/**
	 * Heads accepted by isSimpleArithmetic and isConvertible, compared case-insensitively.
	 */
	private static final String[] ARITHMETIC_HEADS = {
					"Sqrt", "Surd",
					"RealSurd",
					"Times",
					"Plus",
					"Negative",
					"Divide",
					"Power",
					"And",
					"Or",
					"Xor",
					"Not",
					"Equal",
					"Unequal",
					"Less",
					"LessEqual",
					"Greater",
					"GreaterEqual",
					"Rule",
					"PlusMinus",
					"Factorial"
	};
	/**
	 * Trigonometric and hyperbolic heads; isConvertible accepts them only in radian mode or when
	 * the expression contains a user symbol.
	 */
	private static final String[] TRIG_FUNCTION_NAMES = {
					F.Sin.getSymbolName(), F.Cos.getSymbolName(),
					F.Tan.getSymbolName(), F.Cot.getSymbolName(),
					F.Sec.getSymbolName(), F.Csc.getSymbolName(),
					F.ArcSin.getSymbolName(), F.ArcCos.getSymbolName(),
					F.ArcTan.getSymbolName(), F.ArcCot.getSymbolName(),
					F.ArcSec.getSymbolName(), F.ArcCsc.getSymbolName(),
					F.Sinh.getSymbolName(), F.Cosh.getSymbolName(),
					F.Tanh.getSymbolName(), F.Coth.getSymbolName(),
					F.Sech.getSymbolName(), F.Csch.getSymbolName(),
					F.ArcSinh.getSymbolName(), F.ArcCosh.getSymbolName(),
					F.ArcTanh.getSymbolName(), F.ArcCoth.getSymbolName(),
					F.ArcSech.getSymbolName(), F.ArcCsch.getSymbolName()
	};
	private static final String[] SPECIAL_FUNCTION_NAMES = {
					"Log",
					"List",
					"Rule",
					"Abs",
					"RealAbs",
					"Piecewise",

					"Infinity",
					"DirectedInfinity",
					"Slot",
					"C",
					"Cycles",
					"TransformationFunction",
					"Interval",
					"IntervalData",
					"ZTransform",
					"InverseZTransform",

					// special functions
					"AppellF1",
					"CosIntegral",
					"CoshIntegral",
					"ExpIntegralE",
					"ExpIntegralEi",
					"FresnelC",
					"FresnelS",
					"GegenbauerC",
					"Hypergeometric0F1",
					"Hypergeometric0F1Regularized",
					"Hypergeometric1F1",
					"Hypergeometric1F1Regularized",
					"Hypergeometric2F1",
					"Hypergeometric2F1Regularized",
					"HypergeometricPFQ",
					"HypergeometricU",
					"LogIntegral",
					"SinIntegral",
					"SinhIntegral",
					"WhittakerM",
					"WhittakerW",
					"Beta",
					"BetaRegularized",
					"DirichletBeta",
					"DirichletEta",
					"Erf",
					"Erfc",
					"Erfi",
					"GammaRegularized",
					"HurwitzLerchPhi",
					"HurwitzZeta",
					"HypergeometricPFQRegularized",
					"InverseErf",
					"InverseErfc",
					"InverseBetaRegularized",
					"InverseGammaRegularized",
					"LerchPhi",
					"LogGamma",
					"MeijerG",
					"PolyGamma",
					"PolyLog",
					"ProductLog",
					"StieltjesGamma",
					"StruveH",
					"StruveL",
					"Zeta",
	};
	private static final String[] CONSTANT_NAMES = {
					F.Pi.getSymbolName(),
					F.True.getSymbolName(),
					F.False.getSymbolName(),
					F.Infinity.getSymbolName(),
					F.ComplexInfinity.getSymbolName(),
					F.Indeterminate.getSymbolName(),
					F.DirectedInfinity.getSymbolName(),
	};

	/**
	 * Walks the tree depth-first and throws at the first Throw node whose first argument is a
	 * symbol. A Throw with no argument or with a non-symbol argument is neither thrown nor
	 * searched further.
	 */
	public static void throwIfThrown(IExpr result) {
		if (result.isAST()) {
			if (result.head().equals(F.Throw)) {
				String message;
				IExpr value = result.argSize() > 0 ? result.getAt(1) : null;
				if (value instanceof ISymbol) {

					String symname = ((ISymbol) value).getSymbolName();
					// The message is looked up before any branch, so every exception below carries
					// it except the integrate case, which uses fixed text.
					message = ErrorMessages.get(symname);

					// Any symbol whose name starts with the Rubi` context prefix is reported as an
					// integration failure, ahead of the specific checks below.
					if (symname.startsWith("Rubi`")) {
						throw new CalculationException("Cannot calculate integrate");
					}
					// These three names are compared case-insensitively and all map to the same
					// DATA_TYPE ParseException; any other symbol becomes a CalculationException
					// carrying the name and the message.
					if (symname.equalsIgnoreCase("ErrorStartIsNotANumber")) {
						throw new ParseException(ParseException.ErrorKind.DATA_TYPE, message, 3);
					} else if (symname.equalsIgnoreCase("ErrorStepIsNotANumber")) {
						throw new ParseException(ParseException.ErrorKind.DATA_TYPE, message, 3);
					} else if (symname.equalsIgnoreCase("ErrorStepIsZero")) {
						throw new ParseException(ParseException.ErrorKind.DATA_TYPE, message, 3);
					}
					throw new CalculationException(symname, message);
				}
			} else {
				// Only the arguments, from index 1, are searched; the head of a non-Throw node is
				// not checked.
				for (int i = 1; i <= result.argSize(); i++) {
					throwIfThrown(result.getAt(i));
				}
			}
		}
	}

	/**
	 * The loop starts at index 0, so unlike containsInexact it also tests the head. Complex
	 * values, which reach the second branch only when they are not an IAST, are tested through
	 * their real and imaginary parts. For example, Plus(x, 1/2) is true through its second
	 * argument.
	 */
	public static boolean containsFraction(IExpr expr) {
		if (expr.isFraction()) {
			return true;
		}
		if (expr instanceof IAST) {
			for (int i = 0; i < expr.size(); i++) {
				if (containsFraction(expr.getAt(i))) {
					return true;
				}
			}
		} else if (expr instanceof IComplex) {
			IComplex c = (IComplex) expr;
			return containsFraction(c.getRealPart()) || containsFraction(c.getImaginaryPart());
		}
		return false;
	}

	/**
	 * A real matrix counts as inexact outright; otherwise any inexact number among the arguments,
	 * from index 1 with the head skipped, makes the whole tree inexact.
	 */
	public static boolean containsInexact(IExpr expr) {
		if (expr.isRealMatrix()) {
			return true;
		}
		if (expr.isInexactNumber()) {
			return true;
		}
		if (expr.isAST()) {
			for (int i = 1; i < expr.size(); i++) {
				if (containsInexact(expr.getAt(i))) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The head is checked as well as the arguments, so a symbol that FuncNames.isAngleFunction
	 * accepts is found whether it appears as a head or as an argument.
	 */
	public static boolean containsForbiddenSymbol(IExpr result) {
		if (result.isAST()) {
			if (containsForbiddenSymbol(result.head())) {
				return true;
			}
			for (int i = 1; i < result.size(); i++) {
				if (containsForbiddenSymbol(result.getAt(i))) {
					return true;
				}
			}
		} else if (result instanceof ISymbol) {
			return FuncNames.isAngleFunction(((ISymbol) result).getSymbolName());
		}

		return false;
	}

	/**
	 * True when some argument at any depth is a symbol that is not built in and whose name is a
	 * plain identifier; heads are not examined.
	 */
	private static boolean containsUserSymbol(IExpr result) {

		if (result.isAST()) {
			for (int i = 1; i < result.size(); i++) {
				if (containsUserSymbol(result.getAt(i))) {
					return true;
				}
			}
		} else if (result.isSymbol()) {
			if (!result.isBuiltInSymbol()) {
				String name = ((ISymbol) result).getSymbolName();
				Matcher m = SYMBOL_NAME_PATTERN.matcher(name);
				return m.matches();
			}
		}

		return false;
	}

	/**
	 * Numbers, the listed constants and identifier-named user symbols are accepted as leaves, and
	 * any other non-AST is rejected. An AST is accepted only when its head is recognised by one of
	 * the checks below and every argument is itself convertible.
	 */
	public static boolean isConvertible(IExpr result, EvaluationConfig evaluationConfig) {
		if (isNumeric(result)) {
			return true;
		}


		if (result instanceof ISymbol) {
			for (String s : CONSTANT_NAMES) {
				if (s.equalsIgnoreCase(((ISymbol) result).getSymbolName())) {
					return true;
				}
			}
		}
		if (result instanceof ISymbol &&
						!result.isBuiltInSymbol()) {
			String name = ((ISymbol) result).getSymbolName();
			Matcher m = SYMBOL_NAME_PATTERN.matcher(name);
			return m.matches();
		}

		if (!result.isAST()) {
			return false;
		}

		IExpr head = result.head();
		String headName;
		if (head instanceof ISymbol) {
			headName = ((ISymbol) head).getSymbolName();
		} else {
			headName = "";
		}
		boolean found = false;

		// A head that is not a symbol may be a derivative form. Only an integer order of 1 or 2,
		// with a symbol or AST argument and a non-null third part, is accepted. An order of 3
		// leaves found false and falls through to the name tables, where the empty headName
		// matches nothing.
		if (!head.isSymbol()) {
			IAST[] d = result.isDerivativeAST1();
			if (d != null) {
				IAST arg1 = d[0];
				IAST arg2 = d[1];
				if (arg1.isAST1() && arg1.arg1().isInteger() && arg2.isAST1() && (arg2.arg1().isSymbol() || arg2.arg1().isAST())) {
					if (d[2] != null) {
						int der = ((IInteger) arg1.arg1()).toInt();
						found = der == 1 || der == 2;
					}
				}
			}
		}

		if (!found) {
			for (String arithmeticHead : ARITHMETIC_HEADS) {
				if (headName.equalsIgnoreCase(arithmeticHead)) {
					found = true;
					break;
				}
			}
		}
		if (!found) {
			for (String functionName : TRIG_FUNCTION_NAMES) {
				if (headName.equalsIgnoreCase(functionName)) {
					found = true;
					// For example, Sin(1) in degree mode returns false here at once. Sin(x), with
					// x a user symbol, breaks out instead and goes on to check its arguments,
					// where x passes as a user symbol.
					if (evaluationConfig.getAngleUnit().equals(AngleUnit.RADIAN) || containsUserSymbol(result)) {
						break;
					}
					return false;

				}
			}
		}
		if (!found) {
			for (String functionName : SPECIAL_FUNCTION_NAMES) {
				if (headName.equalsIgnoreCase(functionName)) {
					found = true;
					break;
				}
			}
		}

		if (!found) {
			return false;
		}

		// Each argument from index 1 must pass recursively; the head has already been judged
		// above.
		for (int i = 1; i < result.size(); i++) {
			if (!isConvertible(result.getAt(i), evaluationConfig)) {
				return false;
			}
		}

		return true;
	}

	public static boolean isFinite(double d) {
		return !Double.isNaN(d) && !Double.isInfinite(d);
	}

	public static boolean isAnyInfinity(IExpr r) {
		return r.isInfinity() || r.isNegativeInfinity() || r.isComplexInfinity() || r.isDirectedInfinity();
	}

	/**
	 * isMatrix returns dimensions or null, so any non-null value means a matrix.
	 */
	public static boolean isMatrixExpr(IExpr result) {
		return result.isMatrix() != null;
	}

	public static boolean isMatrixLike(IExpr result) {
		return result.isMatrixIgnore() != null;
	}

	/**
	 * Numbers and real-valued forms, including real vectors and matrices, count as numeric leaves
	 * for isConvertible.
	 */
	private static boolean isNumeric(IExpr result) {
		return result.isRational() || result.isNumber() || isRealValued(result);
	}

	public static boolean isRealValued(IExpr expr) {
		return expr.isReal() || expr.isRealMatrix() || expr.isRealNumber() || expr.isRealVector() || expr.isRealConstant();
	}

	/**
	 * When isRealMatrix fails, falls back to checking each element of a matrix-shaped AST, reading
	 * elements 1-based: dimensions {2,3} visit rows 1 to 2 and columns 1 to 3.
	 */
	public static boolean isRealMatrixExpr(IExpr expr) {
		if (!(expr instanceof IAST)) {
			return false;
		}

		if (expr.isRealMatrix()) {
			return true;
		}

		int[] dim = expr.isMatrix();
		if (dim == null) {
			return false;
		}

		for (int r = 1; r <= dim[0]; r++) {
			for (int c = 1; c <= dim[1]; c++) {
				IExpr v = expr.getAt(r).getAt(c);
				if (!isRealValued(v)) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * isVector returns the length for a vector; a value that is not above zero means the
	 * expression is not a vector.
	 */
	private static boolean isVectorExpr(IExpr call) {
		return call.isVector() > 0;
	}

	private static boolean isIntegrateFunction(Token r) {
		return r.getType() == TokenType.FUN_DEFINED_INTEGRATE;
	}


	/**
	 * The matrix and vector tests run first, so nested lists become single matrix or vector
	 * tokens. A rule becomes its left side's tokens, a rule arrow, then its right side's tokens,
	 * with each side converted recursively.
	 */
	private static ExpressionList convertExpr(IExpr expr, MathEvaluator engine) {

		if (ExprUtil.isMatrixExpr(expr)) {
			return ExpressionList.fromValue(buildMatrix((IAST) expr, engine));
		}
		if (ExprUtil.isVectorExpr(expr)) {
			return ExpressionList.fromValue(buildVector((IAST) expr, engine));
		}

		if (expr.isRule()) {
			IAST rule = (IAST) expr;
			ExpressionList buffer = new ExpressionList();
			buffer.addAll(convertExpr(rule.arg1(), engine));
			buffer.add(ConstantFactory.ruleArrow());
			buffer.addAll(convertExpr(rule.arg2(), engine));
			return buffer;
		}

		return ExpressionConverter.convertFromExpr(expr, engine);
	}

	/**
	 * Tests in this order: number, any infinity, matrix, real matrix, matrix-like when caching is
	 * enabled, vector, list. It returns null when none applies, for example for a lone symbol, so
	 * callers must handle null.
	 */
	public static Result createResult(ExpressionList input, IExpr result, EvaluationConfig evaluationConfig, MathEvaluator engine) {

		if (result.isNumber()) {
			return createNumberResult(input, result, evaluationConfig, engine);
		}

		if (isAnyInfinity(result)) {
			ExpressionList modified = ExpressionConverter.convertFromExpr(result, engine);

			// With ignoreParent set, the ConditionalResult gets a null left side instead of the
			// input.
			ExpressionList left = evaluationConfig.isIgnoreParent() ? null : input;

			return new ConditionalResult(left, modified);
		}

		if (isMatrixExpr(result)) {
			return createMatrixResult((IAST) result, engine);
		}

		if (isRealMatrixExpr(result)) {
			return createMatrixResult((IAST) result, engine);
		}

		// Matrix-like shapes that are not strict matrices become matrix results only when caching
		// is enabled.
		if (evaluationConfig != null) {
			boolean cacheEnabled = evaluationConfig.isCacheEnabled();
			if (cacheEnabled) {
				if (isMatrixLike(result)) {
					return createMatrixResult((IAST) result, engine);
				}
			}
		}

		if (result instanceof IAST && isVectorExpr(result)) {
			return createVectorResult((IAST) result, engine);
		}

		if (result instanceof IAST && result.isList()) {
			return createListResult((IAST) result, engine);
		}

		return null;
	}


	public static ListResult createListResult(IAST result, MathEvaluator engine) {
		return new ListResult(buildVector(result, engine), result);
	}

	public static MatrixResult createMatrixResult(IAST result, MathEvaluator engine) {
		MatrixToken matrixVariable = buildMatrix(result, engine);
		return new MatrixResult(matrixVariable, result);
	}

	/**
	 * Precondition: result must be matrix-shaped, because the dimensions from isMatrixIgnore are
	 * used without a null check. Symja indexes from 1 and the grid from 0, so in {{1,2},{3,4}} the
	 * element 3 lands in variables[1][0].
	 */
	public static MatrixToken buildMatrix(IAST result, MathEvaluator engine) {
		int[] dim = result.isMatrixIgnore();
		int rows = dim[0];
		int cols = dim[1];
		ExpressionList[][] variables = new ExpressionList[rows][cols];
		for (int r = 1; r < result.size(); r++) {
			IAST row = (IAST) result.get(r);
			for (int c = 1; c < row.size(); c++) {
				IExpr element = row.get(c);
				ExpressionList converted = convertExpr(element, engine);
				variables[r - 1][c - 1] = converted;
			}
		}

		return MatrixTokenFactory.fromCells(variables);
	}

	/**
	 * Like createResult, but it tests fractions first and turns any remaining expression into a
	 * SimpleResult, so it never returns null itself; it requires a non-null config.
	 */
	public static Result createBasicResult(ExpressionList input, IExpr result, EvaluationConfig evaluationConfig, MathEvaluator engine) {


		if (result.isFraction()) {
			return new FractionResult((IFraction) result);
		}
		if (isMatrixExpr(result)) {
			return createMatrixResult((IAST) result, engine);
		}
		if (isVectorExpr(result)) {
			return createVectorResult((IAST) result, engine);
		}
		boolean cacheEnabled = evaluationConfig.isCacheEnabled();
		if (cacheEnabled) {
			if (isMatrixLike(result)) {
				return createMatrixResult((IAST) result, engine);
			}
		}

		if (result.isList()) {
			return createListResult((IAST) result, engine);
		}
		boolean ignoreInputFormat = evaluationConfig.isIgnoreParent();
		ExpressionList output = ExpressionConverter.convertFromExpr(result, engine);
		if (input == null) {
			return new SimpleResult(output);
		}
		// With ignoreParent set, the converted output also stands in as the input.
		input = ignoreInputFormat ? output : input;
		return new SimpleResult(input, output);
	}

	public static Result createVectorResult(IAST result, MathEvaluator engine) {
		MatrixToken token = buildVector(result, engine);
		return new ListResult(token, result);
	}

	/**
	 * Produces a 1 x n grid, where n is the argument count for a list and the length from isVector
	 * otherwise. For {a,b,c}, arguments 1 to 3 fill variables[0][0] to variables[0][2].
	 */
	public static MatrixToken buildVector(IAST result, MathEvaluator engine) {
		int num = result.isList() ? result.argSize() : result.isVector();
		ExpressionList[][] variables = new ExpressionList[1][num];
		for (int c = 1; c <= num; c++) {
			IExpr element = result.get(c);
			ExpressionList converted = convertExpr(element, engine);
			variables[0][c - 1] = converted;
		}

		MatrixToken token = VectorTokenFactory.ofMatrix(variables);

		return token;
	}

	/**
	 * True only when every node is a number or an AST whose head is in ARITHMETIC_HEADS; a symbol
	 * leaf fails because it is neither. For example, Plus(1, Times(2, 3)) is true and Plus(1, x)
	 * is false.
	 */
	public static boolean isSimpleArithmetic(IExpr result) {

		if (result.isNumber()) {
			return true;
		}
		if (!result.isAST()) {
			return false;
		}
		IExpr head = result.head();

		String headName;
		if (head instanceof ISymbol) {
			headName = ((ISymbol) head).getSymbolName();
		} else {
			headName = "";
		}
		boolean found = false;
		for (String arithmeticHead : ARITHMETIC_HEADS) {
			if (headName.equalsIgnoreCase(arithmeticHead)) {
				found = true;
				break;
			}
		}
		if (!found) {
			return false;
		}
		for (int i = 1; i < result.size(); i++) {
			IExpr arg = result.getAt(i);
			if (!isSimpleArithmetic(arg)) {
				return false;
			}
		}
		return true;
	}


	/**
	 * Branches on the concrete Symja number class; each branch returns, and only other number
	 * types reach the general conversion at the end.
	 */
	public static Result createNumberResult(ExpressionList input, IExpr result, EvaluationConfig evaluationConfig, MathEvaluator engine) {
		if (result instanceof Num) {
			double value = ((Num) result).doubleValue();
			if (isFinite(value)) {
				Token[] token = new Token[1];
				token[0] = new NumberToken(value);
				ExpressionList modifiedStack = new ExpressionList(token);

				// The input is dropped when ignoreParent is set, when there is no input, or when
				// the input contains a defined integrate function.
				ExpressionList newStack = evaluationConfig.isIgnoreParent() ? null : ((input == null || input.anyMatch(ExprUtil::isIntegrateFunction)) ? null : input);


				return new ConditionalResult(newStack, modifiedStack);
			}


			// NaN and infinities are turned into tokens with no input attached.
			ExpressionList cvt = NumberToken.doubleToTokens(value);

			return new SimpleResult(cvt);
		}

		if (result instanceof ApfloatNum) {
			ApfloatNum apfloatNum = ((ApfloatNum) result);
			double value = apfloatNum.doubleValue();
			if (isFinite(value)) {
				// Only finite values with precision up to 31 are shown as a double; all others are
				// converted from the expression itself.
				if (apfloatNum.precision() <= 31) {
					Token[] token = new Token[1];
					token[0] = new NumberToken(value);
					ExpressionList modifiedStack = new ExpressionList(token);

					ExpressionList newStack = evaluationConfig.isIgnoreParent() ? null : input;

					return new ConditionalResult(newStack, modifiedStack);
				}

			}

			ExpressionList cvt = ExpressionConverter.convertFromExpr(result, engine);


			ExpressionList newStack = evaluationConfig.isIgnoreParent() ? null : input;

			return new ConditionalResult(newStack, cvt);


		}

		if (result instanceof ComplexNum) {
			ComplexNum c = (ComplexNum) result;

			double real = c.getRealPart();
			double img = c.getImaginaryPart();

			if (img == 0) {
				// Interpret as real when imaginary component is zero.
				ExpressionList newStack = evaluationConfig.isIgnoreParent() ? null : input;
				ExpressionList output = NumberToken.doubleToTokens(real);
				return new ConditionalResult(newStack, output);
			} else if (F.isZero(img)) // If imaginary component is zero...

			{
				// ...interpret the result as real, discarding imaginary value.
				ExpressionList newStack = evaluationConfig.isIgnoreParent() ? null : input;
				ExpressionList output = NumberToken.doubleToTokens(real);
				return new ConditionalResult(newStack, output);
			}

			// A nonzero imaginary part keeps both parts as doubles in a DecimalComplexResult.
			ExpressionList newStack = evaluationConfig.isIgnoreParent() ? null : input;
			return new DecimalComplexResult(newStack, real, img);
		}

		ExpressionList modified = ExpressionConverter.convertFromExpr(result, engine);

		// Unlike the branches above, the input side here is never null: it falls back to the
		// converted output when ignoreParent is set or the input is missing.
		ExpressionList newStack = evaluationConfig.isIgnoreParent() ? modified : (input == null ? modified : input);


		SimpleResult simpleResult = new SimpleResult(newStack, modified);

		// When the flag is set, a result for the same integer is built again without that flag. If
		// it is a SimpleResult, it is switched to SCI and attached as the source, so
		// simplifyIfPossible returns it.
		if (result instanceof BigIntegerSym) {
			EvalFlag evalFlag = EvalFlag.PROVIDE_NUMERIC_REPRESENTATION;
			if (evaluationConfig.hasFlag(evalFlag)) {
				// The flag is removed from the config passed down, so the recursive call skips
				// this block and cannot recurse again.
				Result res = createNumberResult(input, (BigIntegerSym) result, evaluationConfig.clone().removeFlag(evalFlag), engine);
				if (res instanceof SimpleResult) {
					((SimpleResult) res).setPrecisionMode(FormatMode.SCI);
					simpleResult.setSource(res);
				}
			}

		}

		return simpleResult;
	}

}
