/*
 * A GroupBox of rows that carries outer and inner border flags and arrays for lines before rows,
 * after rows and at column splits, with every flag off by default.
 */
package app.expr.tree;

import rendering.EvalContext;

import java.util.ArrayList;

public class GridBox extends GroupBox {
    private boolean hasOuterBorder = false;

    private boolean hasInnerBorder = false;

    private boolean[] lineBeforeRow, lineAtEveryColumnSplit, lineAfterRow;


    public GridBox(EvalContext context, ArrayList<Box> children) {
        super(context, children);
        ensureLineArrays();
    }

    // Ensure arrays inited
    private void ensureLineArrays() {
        // Replaces any null line array with a zero-length one, so all three arrays are non-null
        // once construction ends.
        if (lineAfterRow == null) lineAfterRow = new boolean[0];
        if (lineBeforeRow == null) lineBeforeRow = new boolean[0];
        if (lineAtEveryColumnSplit == null) lineAtEveryColumnSplit = new boolean[0];
    }
}
