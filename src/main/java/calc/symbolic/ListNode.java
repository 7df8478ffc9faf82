package calc.symbolic;

import calc.token.Token;

import app.matrix.MatrixToken;

import app.latex2.MathEngine;

import app.config.EvaluationConfig;

import formula.latex.RendererFactory;

/**
 * 列表节点类，表示表达式树中的列表数据结构。
 * <p>
 * 该类继承自TreeNode，用于处理数学表达式中的列表元素，包括向量、矩阵等，
 * 并提供相应的格式化方法将其转换为表达式字符串。
 * </p>
 */
public class ListNode extends TreeNode<MatrixToken> {

    /**
     * 构造列表节点。
     *
     * @param element 矩阵令牌
     */
    public ListNode(MatrixToken element) {
        super(element);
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
        return RendererFactory.create(engine).renderMatrix(this);
    }

    /**
     * 将列表节点转换为表达式字符串。
     * <p>
     * 使用矩阵令牌的格式化方法，根据提供的配置参数生成列表的字符串表示。
     * </p>
     *
     * @param params 配置参数
     * @return 列表的字符串表示
     */
    @Override
    public String toExpressionString(EvaluationConfig params) {
        // 不需要包括其子节点在内的字符串
        return element.formatWith(params);
    }

    /**
     * 创建当前列表节点的副本。
     * <p>
     * 创建一个新的列表节点，使用相同的矩阵令牌，并添加所有子节点。
     * </p>
     *
     * @return 列表节点的新副本
     */
    @Override
    public ListNode copy() {
        // The copy reuses the same matrix token and is given a copy of each child through addChild.
        final ListNode copy = new ListNode(element);
        for (TreeNode<? extends Token> o : getChildren()) {
            copy.addChild(o.copy());
        }
        return copy;
    }

    /**
     * 检查列表节点是否依赖于变量。
     *
     * @param params 配置参数
     * @return 矩阵令牌的 isList() 结果
     * @see MatrixToken#isList()
     */
    @Override
    public boolean isVariableDependent(final EvaluationConfig params) {
        // Variable dependence here means the token is a list, which formatCompare and
        // formatInequality test.
        return element.isList();
    }

    /**
     * 检查列表节点是否包含变量。
     *
     * @param params 配置参数
     * @return 矩阵令牌的 isMatrix() 结果
     * @see MatrixToken#isMatrix()
     */
    @Override
    public boolean matchesVariable(final EvaluationConfig params) {
        return element.isMatrix();
    }

    /**
     * 检查列表节点是否为常量。
     *
     * @param params 配置参数
     * @return 矩阵令牌的 isConstant() 结果
     * @see MatrixToken#isConstant()
     */
    @Override
    public boolean isConstantValue(final EvaluationConfig params) {
        return element.isConstant();
    }
}
