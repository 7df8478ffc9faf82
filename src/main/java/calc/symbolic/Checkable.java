package calc.symbolic;

/**
 * 可检查接口，定义了符号表达式树节点的规则检查功能。
 * <p>
 * 默认实现返回false，表示普通节点不是规则。
 * 具体的节点类型可以重写此方法以提供特定的规则判断逻辑。
 * </p>
 */
public interface Checkable {

    /**
     * 检查当前节点是否为规则。
     *
     * @return 如果节点是规则则返回true，否则返回false
     */
    default boolean isRule(){
        // Nodes that represent rules override this to return true.
        return false;
    }
}
