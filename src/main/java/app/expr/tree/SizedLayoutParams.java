/*
 * Adds a weight starting at 0 and an index starting at -1 to BaseLayoutParams.
 */
package app.expr.tree;

public class SizedLayoutParams extends BaseLayoutParams {
    public float weight;
    public int index;

    public SizedLayoutParams(int width, int height) {
        super(width, height);
        index = -1;
        weight = 0.0f;
    }
}
