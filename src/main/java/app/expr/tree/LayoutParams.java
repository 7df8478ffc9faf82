/*
 * Base size holder with public, mutable width and height fields.
 */
package app.expr.tree;

public class LayoutParams {
    public int width;
    public int height;

    public LayoutParams(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
