package tree;

/**
 * A tree node that holds children.
 */
public abstract class Branch extends TreeNode {
}
