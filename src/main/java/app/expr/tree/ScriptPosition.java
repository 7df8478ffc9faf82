/*
 * Placements a ParentBox can take through setAlignment; the default is NONE.
 */
package app.expr.tree;

public enum ScriptPosition {
    NONE,
    TOP_OF_PREVIOUS,
    TOP_OF_NEXT,
    BELOW_THE_NEXT,
    BELOW_THE_PREVIOUS;
}
