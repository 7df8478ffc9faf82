package converter;

import app.parser.tokens.TokenType;
import calc.symbolic.NumberNode;
import calc.symbolic.TreeNode;
import calc.symbolic.VariableNode;
import calc.token.Token;

/**
 * Shape tests on tree nodes that decide how a node is written back as tokens.
 */
class NodeChecks {

    /**
     * True for a list of at least minRows lists that all hold the same number of elements, at least
     * minColumns: a list literal that reads as a matrix.
     */
    static boolean isMatrix(TreeNode<? extends Token> node, int minRows, int minColumns) {
        if (!node.isListFunction() || node.childCount() < minRows) {
            return false;
        }
        int columns = node.getChildren().get(0).childCount();
        if (columns < minColumns) {
            return false;
        }
        for (TreeNode<? extends Token> row : node.getChildren()) {
            if (!row.isListFunction() || row.childCount() != columns) {
                return false;
            }
        }
        return true;
    }

    /**
     * True for a division or fraction of two numbers or variables, such as 1/2 or a/b.
     */
    static boolean isSimpleFraction(TreeNode<? extends Token> node) {
        TokenType type = node.getElement().getType();
        if ((type != TokenType.OPERATOR_DIV && type != TokenType.OPERATOR_FRACTION) || node.childCount() != 2) {
            return false;
        }
        for (TreeNode<? extends Token> child : node.getChildren()) {
            if (!(child instanceof NumberNode) && !(child instanceof VariableNode)) {
                return false;
            }
        }
        return true;
    }
}
