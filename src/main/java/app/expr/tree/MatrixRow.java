/*
 * A horizontal row of matrix cells with two flags set by the matrix builders: lastRow, false until
 * setLastRow, and separatorVisible, true until it is hidden.
 */
package app.expr.tree;

import rendering.EvalContext;

import java.util.ArrayList;

public class MatrixRow extends HorizontalBox {
    private boolean lastRow;
    private boolean separatorVisible;

    public MatrixRow(EvalContext context, ArrayList<Box> children) {
        super(context, children);
        separatorVisible = true;
        buildFractionBar();
        lastRow = false;
    }

    private void buildFractionBar() {

    }

    public void setLastRow(boolean lastRow) {
        this.lastRow = lastRow;
    }

    /**
     * Cell layout params that add a two-element padding array whose entries both start at zero.
     */
    public static class PaddedLayoutParams extends IndexedLayoutParams {
        private int[] padding;


        public PaddedLayoutParams(int width, int height) {
            super(width, height);
            padding = new int[2];
        }

    }

    public void setSeparatorVisible(boolean separatorVisible) {
        this.separatorVisible = separatorVisible;
    }
}
