/*
 * Renders binary-operator tree nodes as expression text for an evaluation engine and infers the
 * sign of products and quotients. toExpressionString requires exactly two children and dispatches
 * on the operator's token type. Most types go to a formatting helper that renders the children
 * recursively and may emit a script-function call, such as matrix, vector or list products, matrix
 * power, ReplaceAll or RealSurd. The rest fall back to formatInfix, which adds parentheses based
 * on this node's precedence, its parent's precedence and associativity. Outputs vary with the JCM
 * engine and with the strict, lenient, complex and percent settings of EvaluationConfig. getTruth
 * and getFalsity combine the children's positive and negative answers.
 */
package calc.symbolic;

import app.parser.tokens.Associativity;
import app.parser.tokens.TokenType;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;
import java.util.function.BiPredicate;

import calc.token.Token;

import app.latex2.MathEngine;

import app.config.EvaluationConfig;
import app.config.PercentType;

import app.scripts.StatScriptLoader;

import app.error2.WrappedException;

import app.parser.error.ParseException;
import app.parser.error.ParserErrorCode;

import formula.latex.RendererFactory;

import mathexpr.Variable;

import operators.TimesOperator;
import function.NamedFunction;

/**
 * 运算符节点类，表示表达式树中的二元运算符节点。
 * <p>
 * 该类继承自TreeNode，将运算符（+、-、*、/、^等）、逻辑运算符
 * （等于、不等于、与、或、异或等）以及排列、组合等运算符转换为
 * 表达式字符串。
 * </p>
 */
public class OperatorNode extends TreeNode<TimesOperator> {

    /**
     * 构造运算符节点。
     *
     * @param element 运算符元素
     */
    public OperatorNode(TimesOperator element) {
        super(element);
    }

    /**
     * 格式化中缀表达式的字符串表示。
     * <p>
     * 处理运算符的结合性和优先级，在需要时为运算符两侧的表达式添加括号。
     * </p>
     *
     * @param left       左操作数的字符串表示，null时默认从子节点获取
     * @param right      右操作数的字符串表示，null时默认从子节点获取
     * @param params     配置参数，用于控制格式化行为
     * @return 格式化后的中缀表达式字符串
     */
    private String formatInfix(String left, String right, EvaluationConfig params) {
        final StringBuilder sb = new StringBuilder();

        final TreeNode<? extends Token> o1 = children.get(0);
        final TreeNode<? extends Token> o2 = children.get(1);

        final int tokenPrecedence = element.getPrecedence();
        // A root uses parent precedence 0, so the parent-precedence rule never wraps it.
        final int parentPrecedence = getParent() == null ? 0 : getParent().getPrecedence();

        // Children are rendered here only when the caller passed null; toExpressionString passes
        // texts it has already rendered, so each child is rendered once.
        if (left == null) {
            left = o1.toExpressionString(params);
        }
        if (right == null) {
            right = o2.toExpressionString(params);
        }

        if (hasTwoChildren()) {
            // 优先级低于父节点，或优先级为 155 且不是根节点时，整体加括号
            if (tokenPrecedence < parentPrecedence //
                    || tokenPrecedence == 155 && !isLeafEmpty()) {

                sb.append("(");
            }
            // For a right-associative operator whose left child has the same token type, the left
            // text is parenthesized. A left child "x op y" therefore renders as "(x op y) op z"
            // and is not reread as grouping to the right.
            if (getOperator().getAssociativity() == Associativity.RIGHT_ASSOCIATIVE && getFirstElement().getType()
                    .equals(getOperator().getType())) {
                sb.append("(");

            } else if (getOperator().getSymbol().equals("^") && getFirstElement() instanceof NamedFunction) {
                // 保留幂运算底数为函数时的括号
                sb.append("(");
            }
            sb.append(left);
            if (getOperator().getAssociativity() == Associativity.RIGHT_ASSOCIATIVE && getFirstElement().getType()
                    .equals(getOperator().getType())) {

                sb.append(")");
            } else if (getOperator().getSymbol().equals("^") && o1.getElement() instanceof NamedFunction) {
                sb.append(")");
            }

            sb.append(getOperator().getSymbol());

            // 左结合运算符的右操作数与本节点同优先级时加括号
            if (getOperator().getAssociativity() == Associativity.LEFT_ASSOCIATIVE && o2.getPrecedence()
                    == tokenPrecedence) {
                // With children x and a same-precedence "y op z", this yields "x op (y op z)" and
                // keeps the right-hand grouping.
                sb.append("(");
            }
            sb.append(right);
            if (getOperator().getAssociativity() == Associativity.LEFT_ASSOCIATIVE && o2.getPrecedence()
                    == tokenPrecedence) {
                sb.append(")");
            }
            // Closes the outer parenthesis opened under the same condition at the start.
            if (tokenPrecedence < parentPrecedence //
                    || tokenPrecedence == 155 && !isLeafEmpty()) {

                sb.append(")");
            }
            return sb.toString();
        } else {
            // Without two children, only the parent-precedence rule adds parentheses; the
            // associativity and 155 rules are not applied.
            if (tokenPrecedence < parentPrecedence) {
                sb.append("(");
            }
            sb.append(left);
            sb.append(getOperator().getSymbol());
            sb.append(right);
            if (tokenPrecedence < parentPrecedence) {
                sb.append(")");
            }
            return sb.toString();
        }
    }

    /**
     * 格式化替换所有模式的字符串表示。
     * <p>
     * 右操作数为变量时直接生成微分形式，否则用右操作数中的第一个变量
     * 生成微分后再替换的形式。
     * </p>
     *
     * @param params 配置参数，用于控制格式化行为
     * @return 格式化后的替换所有字符串表示
     */
    private String formatReplaceAllPattern(EvaluationConfig params) {
        checkArgCount(2);
        final TreeNode<? extends Token> o1 = children.get(0);
        final TreeNode o2 = children.get(1);

        String lhs = o1.toExpressionString(params);
        String rhs = o2.toExpressionString(params);
        // A variable on the right is both the point and the differentiation variable: lhs f and
        // rhs y give "D[f(y),y]".
        if (o2 instanceof VariableNode) {
            return String.format(Locale.US, "D[%s(%s),%s]", lhs, rhs, rhs);
        }

        AtomicReference<String> replace = new AtomicReference<>();
        // The first variable found in the right side becomes the differentiation variable. For lhs
        // f and rhs 2*y this gives "ReplaceAll[D[f(y),y],{y->2*y}]". If no variable node is found,
        // x is used as the differentiation variable.
        o2.forEachNode((BiConsumer<TreeNode<?>, EvaluationConfig>) (node, params1) -> captureFirstBinding(replace, node, params1), params);

        if (Objects.equals(replace.get(), null)) {
            replace.set("x");
        }
        return String.format(Locale.US, "ReplaceAll[D[%s(%s),%s],{%s->%s}]", lhs, replace.get(), replace.get(),
                replace.get(), rhs);
    }

    /**
     * 格式化函数变量的字符串表示。
     * <p>
     * 处理函数变量调用，如随机数变量和数列变量，将它们转换为
     * 相应的函数形式，其余情况生成代换形式。
     * </p>
     *
     * @param params 配置参数，用于控制格式化行为
     * @return 格式化后的函数变量字符串表示
     */
    private String formatFunctionVariable(EvaluationConfig params) {
        TreeNode<? extends Token> o1 = children.get(0);
        TreeNode<? extends Token> o2 = children.get(1);
        String arg = o2.toExpressionString(params);

        Token ele = o1.getElement();
        // The left child must be a Variable token; anything else, such as a number, raises
        // NO_FUNCTION_VARIABLE_FOUND.
        if (!(ele instanceof Variable)) {
            throw new ParseException(ParserErrorCode.NO_FUNCTION_VARIABLE_FOUND, ele);
        }

        Variable variable = (Variable) ele;
        // The name check ignores case, and the argument text is passed through as-is, e.g.
        // "TiRand(5)".
        if (variable.getName2().equalsIgnoreCase("TiVarRandomReal")) {
            StringBuilder sb = new StringBuilder();
            sb.append("TiRand(").append(arg).append(")");
            return sb.toString();
        }

        // A sequence variable is indexed with square brackets, e.g. name u and argument text n+1
        // give "u[n+1]".
        if (variable.isSequenceVariable()) {
            StringBuilder sb = new StringBuilder();
            sb.append(variable.getName2()).append("[").append(arg).append("]");
            return sb.toString();
        }

        // Other variables render through a cloned config given the parameter name via
        // keepVariables, and the argument is then substituted for that name. Parameter t and
        // argument 3 give "ReplaceAll(<variable text>, t -> 3)".
        String pem = variable.getParamName();
        EvaluationConfig params2 = params.clone().keepVariables(new String[]{pem});

        String brace = new VariableNode(variable).toExpressionString(params2);
        return "ReplaceAll(" + brace + ", " + pem + " -> " + arg + ")";
    }

    /**
     * 捕获第一个变量节点。
     * <p>
     * 在表达式树遍历过程中，将遇到的第一个变量节点的字符串表示
     * 存入引用。如果已经捕获了变量，则不再修改。
     * </p>
     *
     * @param sb      用于存储捕获变量名的原子引用
     * @param o       当前遍历的树节点
     * @param params2 配置参数
     */
    private static void captureFirstBinding(AtomicReference<String> sb, TreeNode o, EvaluationConfig params2) {
        // Only the first VariableNode reached by forEachNode is stored; later ones find a non-null
        // value and are ignored, so the traversal order decides which variable is chosen.
        if (o instanceof VariableNode && sb.get() == null) {
            sb.set(o.toExpressionString(params2));
        }
    }

    /**
     * 检查节点是否为常量值。
     *
     * @param o       要检查的树节点
     * @param params2 配置参数
     * @return 如果节点为常量值，则返回true
     */
    private static boolean testStrictSign(TreeNode o, EvaluationConfig params2) {
        // Adapts isConstantValue to the predicate shape that anyNodeMatches takes in
        // formatInequality.
        return o.isConstantValue(params2);
    }

    /**
     * 检查节点是否包含变量。
     *
     * @param o       要检查的树节点
     * @param params2 配置参数
     * @return 如果节点包含变量，则返回true
     */
    private static boolean testLenientSign(TreeNode o, EvaluationConfig params2) {
        // Adapts matchesVariable for the lenient predicate in formatInequality.
        return o.matchesVariable(params2);
    }

    /**
     * 格式化自动点乘运算的字符串表示。
     * <p>
     * 操作数包含变量时生成 MAX 脚本函数调用；两侧都依赖变量或为列表函数
     * 且都不是简单函数时生成 MIN 脚本函数调用；否则按中缀形式输出。
     * </p>
     *
     * @param params 配置参数，用于控制格式化行为
     * @return 格式化后的字符串表示
     */
    private String formatCompare(EvaluationConfig params) {
        final TreeNode<? extends Token> o1 = getOperand();
        final TreeNode<? extends Token> o2 = getRightOperand();
        // An operand that reports matchesVariable, which for a ListNode means a matrix token,
        // selects the matrixTimes script function with both operand texts as arguments.
        if (o1.matchesVariable(params) || o2.matchesVariable(params)) {
            final String left = o1.toExpressionString(params);
            final String right = o2.toExpressionString(params);
            return StatScriptLoader.FunctionNames.matrixTimes + "(" + left + "," + right + ")";
        }
        // vectorDot is chosen only when each side is variable-dependent (a list token for a
        // ListNode) or a list function, and neither side is a simple function. Any other pairing
        // falls through to plain infix.
        if ((o1.isVariableDependent(params) || o1.isListFunction()) && (o2.isVariableDependent(params) || o2.isListFunction())) {
            if (!o1.isSimpleFunction(params) && !o2.isSimpleFunction(params)) {
                final String left = o1.toExpressionString(params);
                final String right = o2.toExpressionString(params);
                return StatScriptLoader.FunctionNames.vectorDot + "(" + left + "," + right + ")";
            }
        }
        return formatInfix(null, null, params);
    }

    /**
     * 格式化乘法运算的字符串表示。
     *
     * @param params 配置参数
     * @return 格式化后的字符串
     */
    private String formatInequality(EvaluationConfig params) {
        final TreeNode<? extends Token> o1 = getOperand();
        final TreeNode<? extends Token> o2 = getRightOperand();
        final BiPredicate<TreeNode<?>, EvaluationConfig> strict = (p, params12) -> testStrictSign(p, params12);
        final BiPredicate<TreeNode<?>, EvaluationConfig> lenient = (p, params12) -> testLenientSign(p, params12);

        // The checks run in order. Strict mode, or any constant-valued node in either operand,
        // picks vectorTimes before the lenient test can pick matrixTimes, so a product that meets
        // both conditions uses vectorTimes.
        if (params.isStrictMode() || o1.anyNodeMatches(strict, params) || o2.anyNodeMatches(strict, params)) {
            final String left = o1.toExpressionString(params);
            final String right = o2.toExpressionString(params);
            return StatScriptLoader.FunctionNames.vectorTimes + "(" + left + "," + right + ")";

        } else if (params.isLenientMode() || o1.anyNodeMatches(lenient, params) ||
                o2.anyNodeMatches(lenient, params)) {

            final String left = o1.toExpressionString(params);
            final String right = o2.toExpressionString(params);
            return StatScriptLoader.FunctionNames.matrixTimes + "(" + left + "," + right + ")";
        }
        else if ((o1.isVariableDependent(params) || o1.isListFunction()) && (o2.isVariableDependent(params)
                || o2.isListFunction())) {

            // When neither mode applies, two list-like operands use listTimes, whose call takes
            // square brackets, not parentheses.
            final String left = o1.toExpressionString(params);
            final String right = o2.toExpressionString(params);
            return StatScriptLoader.FunctionNames.listTimes + "[" + left + "," + right + "]";
        }
        return formatInfix(null, null, params);
    }

    /**
     * 格式化百分比加减运算的字符串表示。
     * <p>
     * 处理百分比加减运算，将其转换为等价的形式：
     * a+b% = (a)+((a)*b%)，a-b% = (a)-((a)*b%)。
     * </p>
     *
     * @param params 配置参数，用于控制格式化行为
     * @return 格式化后的百分比运算字符串表示
     */
    private String formatPercentMultiply(EvaluationConfig params) {
        // a+b% = (a)+((a)*b%)
        // a-b% = (a)-((a)*b%)
        final TreeNode<? extends Token> o1 = children.get(0);
        final TreeNode o2 = children.get(1);

        // Only in the multiply-term percent mode, and only with a percent operator on the right,
        // is the left operand repeated. Left "100" and right text R give "((100)+(100)*R)" for
        // plus; the left text is rendered once and inserted twice.
        if (params.getPercentType() == PercentType.PERCENT_TYPE_MULTIPLY_TERM && o2.getElement()
                .getType() == TokenType.OPERATOR_PERCENT) {
            final String symbol = getOperator().getSymbol();
            String bc = o1.toExpressionString(params);
            String ad = o2.toExpressionString(params);
            return "((" + bc + ")" + symbol + "(" + bc + ")*" + ad + ")";
        }
        return formatInfix(null, null, params);
    }

    /**
     * 格式化复数极坐标运算的字符串表示。
     * <p>
     * 根据当前角度单位设置，将极坐标形式转换为 a*Cos(b)+a*Sin(b)*I 形式。
     * 支持角度、弧度和梯度三种角度单位。
     * </p>
     *
     * @param params 配置参数，用于控制格式化行为
     * @return 格式化后的极坐标运算字符串表示
     */
    private String formatPolar(EvaluationConfig params) {
        final String aPart = children.get(0).toExpressionString(params);
        final String bPart = children.get(1).toExpressionString(params);
        String terminal;
        // Every branch builds "(re+im*I)"; only the angle handling differs. With child texts 2 and
        // 30, degrees give "((2)*Cos((30)degree)+(2)*Sin((30)degree)*I)", radians use
        // "(2)*Cos(30)" in each term, and gradians use "(2)*Cos((30)*Pi/200)".
        switch (params.getAngleUnit()) {
            case DEGREE:
                terminal = "degree)";
                final String zRe = "(" + aPart + ")*Cos((" + bPart + ")" + terminal;
                final String zIm = "(" + aPart + ")*Sin((" + bPart + ")" + terminal;
                return "(" + zRe + "+" + zIm + "*I)";
            case RADIAN:
                terminal = ")";
                final String zRe2 = "(" + aPart + ")*Cos(" + bPart + terminal;
                final String zIm2 = "(" + aPart + ")*Sin(" + bPart + terminal;
                return "(" + zRe2 + "+" + zIm2 + "*I)";
            case GRADIAN:
                terminal = "*Pi/200)";
                final String zRe3 = "(" + aPart + ")*Cos((" + bPart + ")" + terminal;
                final String zIm3 = "(" + aPart + ")*Sin((" + bPart + ")" + terminal;
                return "(" + zRe3 + "+" + zIm3 + "*I)";
            // Any other angle unit raises a WrappedException.
            default:
                throw new WrappedException("Invalid trig mode");
        }
    }

    /**
     * 格式化幂运算的字符串表示。
     * <p>
     * 在非复数模式下，底数满足条件且指数为有理数时，
     * 使用RealSurd函数计算实根。
     * </p>
     *
     * @param params 配置参数，用于控制格式化行为
     * @return 格式化后的幂运算字符串表示
     */
    private String formatPower(EvaluationConfig params) {
        // A base that hasMatchingNode accepts is rendered as a matrixPower call and skips the
        // real-root path.
        if (hasMatchingNode(getOperand(), params)) {
            String left = getOperand().toExpressionString(params);
            String right = getRightOperand().toExpressionString(params);
            return StatScriptLoader.FunctionNames.matrixPower + "(" + left + "," + right + ")";

        } else if (!params.isComplexMode()) {
            final TreeNode<? extends Token> o1 = getOperand();
            final TreeNode<? extends Token> o2 = getRightOperand();
            // The real-root path applies only outside complex mode, and only when the base's
            // either-truth is true (any NumberNode base qualifies) and the exponent node is
            // rational.
            if (o1.getEitherTruth().isTrue() && o2.isRational()) {
                // 有理指数 p/q：Power(RealSurd(底数, q), p)
                TreeNode<? extends Token> exponent = o2.getOperand();
                TreeNode<? extends Token> radical = o2.getRightOperand();

                StringBuilder o = new StringBuilder();
                o.append("RealSurd");
                o.append("(");
                o.append(o1.toExpressionString(params));
                o.append(",");
                o.append(radical.toExpressionString(params));
                o.append(")");
                o.append(",");
                o.append(exponent.toExpressionString(params));
                return "Power("+ o +")";
            }
        }

        final TreeNode<? extends Token> e = getRightOperand();
        // Unless exact exponentiation is set, the exponent subtree is unmarked and then marked, in
        // that order, before the infix text is produced.
        if (!params.isExactlyExponentiation()) {
            unmarkSubtree(e);
            markSubtree(e);
        }

        return formatInfix(null, null, params);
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
        return RendererFactory.create(engine).renderBinary(this);
    }

    /**
     * 将运算符节点转换为表达式字符串。
     * <p>
     * 根据运算符类型和参数设置，生成相应的数学表达式字符串表示。
     * </p>
     *
     * @param params 配置参数，控制表达式生成的行为
     * @return 表达式的字符串表示
     * @throws ParseException 如果子节点数量不为2
     */
    @Override
    public String toExpressionString(final EvaluationConfig params) {

        // Exactly two children are required before any child is read; every helper below then
        // reads children 0 and 1 without checking again.
        if (children.size() != 2) {
            throw new ParseException(ParserErrorCode.ARGUMENT_SIZE_NOT_EXACT_2, element);
        }
        final TreeNode<? extends Token> o1 = children.get(0);
        final TreeNode<? extends Token> o2 = children.get(1);

        final TokenType type = element.getType();

        // The types in this first switch are rendered by helpers or through allChildrenToString,
        // so they return before the shared child texts below are computed.
        switch (type) {

            case OPERATOR_RULE:
                checkArgCount(2);
                // For a rule whose left side is a variable, the config from withChildVariable(0,
                // ...) applies to the whole infix rendering, both sides included.
                return formatInfix(null, null, getFirstChild() instanceof VariableNode ? withChildVariable(0, params) : params);
            case OPERATOR_POWER:
                return formatPower(params);
            case OPERATOR_FUNCTION_CALL:
                return formatFunctionVariable(params);
            case OPERATOR_PLUS:
            case OPERATOR_SUBTRACT:
                return formatPercentMultiply(params);
            case OPERATOR_MUL:
                return formatInequality(params);
            case OPERATOR_MUL_DOT_AUTO:
                return formatCompare(params);
            case OPERATOR_PERMUTATION:
                return "Permutation(" + allChildrenToString(params) + ")";
            case OPERATOR_COMBINATION:
                return "Binomial(" + allChildrenToString(params) + ")";
            case OPERATOR_POLAR:
                return formatPolar(params);
            case OPERATOR_PLUS_MINUS:
                return "PlusMinus(" + allChildrenToString(params) + ")";
            // Quotient and Mod nodes are the ancestors that NumberNode.wrapNumeric looks for, so
            // numbers beneath them get integer precision.
            case OPERATOR_QUOTIENT:
                return "Quotient(" + allChildrenToString(params) + ")";
            case OPERATOR_MOD:
                return "Mod(" + allChildrenToString(params) + ")";
            case OPERATOR_INFIX_D:
                return formatReplaceAllPattern(params);
            default:
        }
        // Each child is rendered once here, and the texts are reused by every case below and by
        // formatInfix.
        final String o1Str = o1.toExpressionString(params); // 左子节点的字符串表示
        final String o2Str = o2.toExpressionString(params); // 右子节点的字符串表示
        switch (type) {
            case OPERATOR_ELEMENT:
                return "Element(" + o1Str + "," + o2Str + ")";
            // Store keeps the left text after checking that child 1 is a variable; the reverse
            // store in the next case checks child 0 and keeps the right text.
            case OPERATOR_STORE: // 只保留左侧
                checkArgCount(2);
                checkVariableArg(1);
                return "(" + o1Str + ")";
            case OPERATOR_STORE_RHS_TO_LHS: // 只保留右侧
                checkArgCount(2);
                checkVariableArg(0);
                return "(" + o2Str + ")";
            case OPERATOR_REPLACE_ALL:
                return "ReplaceAll[" + o1Str + "," + o2Str + "]";
            case OPERATOR_APPROX: // 近似运算符
                return "Approx(" + o1Str + "," + o2Str + ")";
            case OPERATOR_LOGIC_AND: // 逻辑运算符
                // The JCM engine gets infix forms with each side parenthesized, e.g. a and b give
                // "((a)&(b))"; other engines get "And(a,b)".
                if (params.getEngine() == EvaluationConfig.Engine.JCM) {
                    return "((" + o1Str + ")&(" + o2Str + "))";
                } else {
                    return "And(" + o1Str + "," + o2Str + ")";
                }
            case OPERATOR_EQUAL:
                if (params.getEngine() == EvaluationConfig.Engine.JCM) {
                    return "((" + o1Str + ")=(" + o2Str + "))";
                }
                // Equality and inequality have a JCM form only; other engines fall through to
                // plain infix.
                break;
            case OPERATOR_UNEQUAL:
                if (params.getEngine() == EvaluationConfig.Engine.JCM) {
                    return "((" + o1Str + ")<>(" + o2Str + "))";
                }
                break;
            case OPERATOR_LOGIC_OR:
                if (params.getEngine() == EvaluationConfig.Engine.JCM) {
                    return "((" + o1Str + ")|(" + o2Str + "))";
                } else {
                    return "Or(" + o1Str + "," + o2Str + ")";
                }
            case OPERATOR_LOGIC_XOR:
                if (params.getEngine() == EvaluationConfig.Engine.JCM) {
                    // For JCM the Xor name is mapped through FuncNames.mapLogicalName.
                    return FuncNames.mapLogicalName("Xor") + "(" + o1Str + "," + o2Str + ")";
                } else {
                    return "Xor(" + o1Str + "," + o2Str + ")";
                }
            default:
                break;
        }

        return formatInfix(o1Str, o2Str, params);
    }

    /**
     * 创建当前运算符节点的副本。
     * <p>
     * 使用相同的运算符元素创建新节点，并添加所有子节点。
     * </p>
     *
     * @return 运算符节点的新副本
     */
    @Override
    public OperatorNode copy() {
        // The copy shares the same operator element and is given a copy of each child through
        // addChild.
        final OperatorNode node = new OperatorNode(element);
        for (TreeNode<? extends Token> t : getChildren()) {
            node.addChild(t.copy());
        }
        return node;
    }

    /**
     * 检查当前节点是否没有父节点。
     *
     * @return 如果它是根节点则返回 true；否则返回 false。
     */
    public boolean isLeafEmpty() {
        // True only at the root; formatInfix uses it for the precedence-155 parenthesis rule.
        return parent == null;
    }

    /**
     * Only OPERATOR_RULE nodes report being a rule.
     */
    @Override
    public boolean isRule() {
        return element.getType() == TokenType.OPERATOR_RULE;
    }

    /**
     * 检查该节点是否表示数字。
     *
     * @return 如果该节点表示数字则返回true，否则返回false。
     */
    @Override
    public boolean isNumber() {
        final TokenType type = getElement().getType();
        // A fraction or division counts as a number only when both children do. The check
        // recurses, so nested fractions of numbers also qualify; other operators defer to the
        // superclass.
        if (type == TokenType.OPERATOR_FRACTION || type == TokenType.OPERATOR_DIV) {
            return getFirstChild().isNumber() && getSecondChild().isNumber();
        }
        return super.isNumber();
    }

    /**
     * 获取两个子表达式真假性的合取。
     *
     * @return 对特定运算符类型返回两个子节点结果的合取，否则返回父类结果
     */
    @Override
    public TruthValue getEitherTruth() {
        TokenType type = getElement().getType();
        // 按运算符类型的枚举序号判断
        switch (type.ordinal()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 9:
            case 19:
                return getFirstChild().getEitherTruth().and(getSecondChild().getEitherTruth());
            default:
                return super.getEitherTruth();
        }
    }

    /**
     * 获取当前节点的虚假性状态。
     *
     * @return 对乘除运算根据子节点推断的结果，其他情况为 Undefined
     */
    @Override
    public TruthValue getFalsity() {
        // For fractions, divisions and products, one positive and one negative child give True;
        // children 2 and -3 meet the first test. If neither mixed-sign test holds but both
        // either-truths are true, as for any two NumberNodes, the result is False. For example,
        // 0*5 gives False because zero is neither positive nor negative.
        if (getElement().getType() == TokenType.OPERATOR_FRACTION || getElement().getType() == TokenType.OPERATOR_DIV || getElement().getType() == TokenType.OPERATOR_MUL || getElement().getType() == TokenType.OPERATOR_MUL_DOT_AUTO) {
            if (getFirstChild().getTruth().and(getSecondChild().getFalsity()).isTrue()) {
                return TruthValue.True;
            }
            if (getFirstChild().getFalsity().and(getSecondChild().getTruth()).isTrue()) {
                return TruthValue.True;
            }
            if (getFirstChild().getEitherTruth().and(getSecondChild().getEitherTruth()).isTrue()) {
                return TruthValue.False;
            }
        }
        return TruthValue.Undefined;
    }

    /**
     * 返回运算符元素的字符串表示。
     *
     * @return 运算符元素的字符串表示。
     */
    @Override
    public String toString() {
        return element.toString();
    }

    /**
     * 获取该表达式的真假性。
     *
     * @return 对乘除运算根据子节点推断的结果，其他情况为 Undefined
     */
    @Override
    public TruthValue getTruth() {
        // Same operators as getFalsity. Two positive or two negative children give True, e.g. -2
        // and -3; otherwise, when both either-truths are true, as for 2 and -3, the result is
        // False.
        if (getElement().getType() == TokenType.OPERATOR_FRACTION ||
                getElement().getType() == TokenType.OPERATOR_DIV ||
                getElement().getType() == TokenType.OPERATOR_MUL ||
                getElement().getType() == TokenType.OPERATOR_MUL_DOT_AUTO) {
            if (getFirstChild().getTruth().and(getSecondChild().getTruth()).isTrue()) {
                return TruthValue.True;
            }
            if (getFirstChild().getFalsity().and(getSecondChild().getFalsity()).isTrue()) {
                return TruthValue.True;
            }
            if (getFirstChild().getEitherTruth().and(getSecondChild().getEitherTruth()).isTrue()) {
                return TruthValue.False;
            }
        }
        // Other operators, and children whose either-truth is not true, yield Undefined.
        return TruthValue.Undefined;
    }

}
