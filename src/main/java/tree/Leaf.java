package tree;

/**
 * A tree node without children.
 */
public abstract class Leaf extends TreeNode {
}
