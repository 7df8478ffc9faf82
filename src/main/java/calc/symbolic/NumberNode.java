/*
 * Renders a numeric literal node as expression text for an evaluation engine and reports its sign.
 * toExpressionString first normalises the BigDecimal text. It then returns one of three things:
 * the plain text (always for the JCM engine), an N(...) call from wrapNumeric, or a fraction from
 * toRational when rationalizing is requested. wrapNumeric walks the parent chain to choose integer
 * or normal precision. Truth and falsity mean positive and negative, and either-truth is always
 * True; OperatorNode combines these for products and quotients.
 */
package calc.symbolic;

import function.NamedFunction;

import tokens.numeric.NumberToken;
import tokens.numeric.NumberToken.RationalizationMode;

import app.parser.tokens.TokenType;

import app.config.EvaluationConfig;
import app.config.EvalFlag;

import app.parser.error.ParseException;
import app.parser.error.ParserErrorCode;

import app.latex2.MathEngine;

import formula.latex.RendererFactory;

import calc.token.Token;

import java.math.BigInteger;

/**
 * 数值节点类，表示表达式树中的数字节点。
 * <p>
 * 该类继承自TreeNode，用于处理数值常量，并将其转换为表达式字符串。
 * </p>
 */
public class NumberNode extends TreeNode<NumberToken> {

    /**
     * 构造数值节点。
     *
     * @param element 数值令牌
     */
    public NumberNode(NumberToken element) {
        super(element);
    }

    /**
     * 使用N函数包装数值字符串。
     * <p>
     * 若某个祖先节点（含自身）是整数函数节点或取模、整除运算符节点，
     * 使用整数精度；否则使用普通精度。
     * </p>
     *
     * @param basic 基本数值字符串
     * @param params 配置参数
     * @return 格式化后的字符串
     */
    private String wrapNumeric(String basic, EvaluationConfig params) {
        // Walks from this node up to the root. The first ancestor that is an integer function or a
        // Mod/Quotient operator selects integer precision, so 7 inside a Mod becomes "N(7.0, p)"
        // with p from getIntegerPrecision(). A function ancestor that is not an integer function
        // lets the walk continue upward.
        for (TreeNode n = this; n != null; n = n.getParent()) {
            if (n instanceof FunctionNode) {
                if (FuncNames.isIntegerFunction(((NamedFunction) n.getElement()).displayName())) {
                    return "N(" + basic + ", " + params.getIntegerPrecision() + ")";
                }
                continue;
            }
            if (n instanceof OperatorNode) {
                final TokenType t = n.getElement().getType();
                if (t == TokenType.OPERATOR_MOD || t == TokenType.OPERATOR_QUOTIENT) {
                    return "N(" + basic + ", " + params.getIntegerPrecision() + ")";
                }
            }
        }
        return "N(" + basic + ", " + params.getPrecision() + ")";
    }

    /**
     * 将小数转换为有理数。
     * <p>
     * 将小数点形式的数值转换为分数形式，无法直接转换时
     * 使用 Rationalize 函数包装。
     * </p>
     *
     * @param basic 基本数值字符串
     * @return 转换后的字符串
     */
    private String toRational(final String basic) {
        // The token's own mode is used only when it is specified; it matters below, where FRACTION
        // lifts the ten-digit limit.
        RationalizationMode r = RationalizationMode.UNSPECIFIED;
        if (element.getRationalizationMode() != RationalizationMode.UNSPECIFIED) {
            r = element.getRationalizationMode();
        }
        // Only unsigned text of the form digits, point, digits is converted by hand. Anything
        // else, such as "-2.5", goes to Rationalize unchanged.
        if (!basic.contains(".") || !basic.matches("^[0-9]+\\.[0-9]+$")) {
            return "Rationalize(" + basic + ")";
        }
        String[] parts = basic.split("\\.");
        String whole = parts[0];
        String frac = parts[1];
        if (frac.length() < 1) {
            return "Rationalize(" + basic + ")";
        }
        // A fractional part longer than ten digits, e.g. "0.12345678901", goes to Rationalize
        // unless the mode is FRACTION.
        if (frac.length() > 10 && r != RationalizationMode.FRACTION) { // 小数部分长度须 1-10
            return "Rationalize(" + basic + ")";
        }

        BigInteger w = new BigInteger(whole);
        BigInteger f = new BigInteger(frac);

        if (f.equals(BigInteger.ZERO)) {
            // 2.000
            return whole;
        }
        // 2.5 = 25/10, 0.5 = 5/10, 2.003 = 2003/1000
        StringBuilder sb = new StringBuilder();
        // When the whole part is zero, only the fraction digits form the numerator, and BigInteger
        // drops their leading zeros, so "0.05" gives numerator 5.
        if (w.equals(BigInteger.ZERO)) {
            sb.append(f);

        } else {
            sb.append(whole);
            sb.append(frac);
        }
        sb.append("/");

        // The denominator is 1 followed by one zero per fraction digit, giving 100 for "0.05".
        sb.append("1");
        sb.append(numberformat.FormatUtils.repeat("0", frac.length()));

        // A root number stays bare; inside a larger expression the fraction is parenthesized, e.g.
        // "(25/10)".
        if (getParent() == null) {
            return sb.toString();
        }
        return "(" + sb + ")";
    }

    /**
     * 接受MathEngine访问者进行渲染。
     * <p>
     * 委托给RendererFactory创建的具体渲染器来生成字符串。
     * </p>
     *
     * @param engine 数学引擎渲染器访问者
     * @return 生成的字符串
     */
    @Override
    public String acceptVisitor(MathEngine engine) {
        return RendererFactory.create(engine).renderNumber(this);
    }

    /**
     * 将数值节点转换为表达式字符串。
     * <p>
     * 处理科学计数法、有理化和高精度等格式转换。
     * </p>
     *
     * @param params 配置参数
     * @return 表达式的字符串表示
     * @throws ParseException 如果数字格式无效
     */
    @Override
    public String toExpressionString(EvaluationConfig params) {
        // Rationalizing needs both the token's request and strict parsing. This flag also keeps
        // ".0" off integers below, so a rationalizable 3 stays "3".
        final boolean isRationalizable = element.isRationalize() && params.isStrictParsing();
        String basic = element.toBigDecimal().toPlainString();

        // An exponent form gets a decimal mantissa, e.g. "3e5" becomes "3.0e5". Text with more
        // than one exponent marker is rejected.
        if (basic.contains("e") || basic.contains("E")) {
            final String[] twoPart = basic.split("[eE]");
            if (twoPart.length != 2) {
                throw new ParseException(ParserErrorCode.INVALID_NUMBER, element);
            }
            if (!twoPart[0].contains(".")) {
                // 尾数没有小数点时补上 ".0"
                twoPart[0] = twoPart[0] + ".0";
                basic = twoPart[0] + "e" + twoPart[1];
            }

        } else if (!isRationalizable && !basic.contains(".")) {
            basic = basic + ".0";
        }

        if (params.getEngine() == EvaluationConfig.Engine.JCM) {
            // 对于 JCM 求值，直接返回其本身
            return basic;
        }

        // High precision, set on the token or in the config, takes priority over rationalizing.
        if (element.isHighPrecision() || params.isHighPrecisionMode()) {
            return wrapNumeric(basic, params);
        }

        // The plain text is kept when rationalizing is off, when the text has neither a point nor
        // an exponent (a rationalizable integer), or when the config flag disables Rationalize.
        if (!isRationalizable || !basic.contains(".") && !basic.contains("E") && !basic.contains("e")
                || params.hasFlag(EvalFlag.DISABLE_RATIONALIZE_FUNCTION)) {

            return basic;
        }
        return toRational(basic);
    }

    /**
     * 创建当前数值节点的副本。
     * <p>
     * 创建一个新的数值节点，使用相同的数值令牌，并添加所有子节点。
     * </p>
     *
     * @return 数值节点的新副本
     */
    @Override
    public NumberNode copy() {
        final NumberNode copy = new NumberNode(element);
        for (TreeNode<? extends Token> o : getChildren()) {
            copy.addChild(o.copy());
        }
        return copy;
    }

    /**
     * 返回数值令牌的 isEven() 结果。
     *
     * @return 数值令牌的 isEven() 结果
     * @see NumberToken#isEven()
     */
    @Override
    public boolean isEven() {
        return getElement().isEven();
    }

    /**
     * 检查数值节点是否为1。
     *
     * @return 如果数值为1，则返回true
     * @see NumberToken#isOne()
     */
    @Override
    public boolean isOne() {
        return getElement().isOne();
    }

    /**
     * 检查数值节点是否为整数。
     * <p>
     * 如果数值的小数位数不大于0，则返回true。
     * </p>
     *
     * @return 如果数值为整数，则返回true
     */
    @Override
    public boolean isInteger() {
        // Any digits after the point, even zeros, give a positive scale, so a BigDecimal of 5.0
        // counts as non-integral while 5 and 5E+2 count as integral.
        return element.toBigDecimal().scale() <= 0;
    }

    /**
     * 返回数值令牌的 isTwo() 结果。
     *
     * @return 数值令牌的 isTwo() 结果
     * @see NumberToken#isTwo()
     */
    @Override
    public boolean isTwo() {
        return getElement().isTwo();
    }

    /**
     * 获取数值的真假性。
     *
     * @return 始终返回 True
     */
    @Override
    public TruthValue getEitherTruth() {
        // True for every value, including zero, so OperatorNode can always reach a definite result
        // for two number children.
        return TruthValue.True;
    }

    /**
     * 获取数值的虚假性。
     *
     * @return 数值为负时返回 True，否则返回 False
     */
    @Override
    public TruthValue getFalsity() {
        return getElement().isNegative() ? TruthValue.True : TruthValue.False;
    }

    /**
     * 返回数值令牌的字符串表示。
     *
     * @return 数值令牌的字符串表示。
     */
    @Override
    public String toString() {
        return element.toString();
    }

    /**
     * 获取数值节点的真值。
     *
     * @return 数值为正时返回 True，否则返回 False
     */
    @Override
    public TruthValue getTruth() {
        // Zero is neither: both getTruth and getFalsity return False for it.
        return getElement().isPositive() ? TruthValue.True : TruthValue.False;
    }
}
