/*
 * SizedLayoutParams with a row index that starts at -1 and a span that starts at 1.
 */
package app.expr.tree;

public class IndexedLayoutParams extends SizedLayoutParams {
    public int rowIndex;
    public int span;


    public IndexedLayoutParams(int width, int height) {
        super(width, height);
        rowIndex = -1;
        span = 1;
    }

}
