package tree;

/**
 * Root of the tree node types.
 */
public abstract class TreeBase {
}
