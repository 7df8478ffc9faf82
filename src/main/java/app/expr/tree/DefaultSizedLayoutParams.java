/*
 * SizedLayoutParams whose width is always -1; the width argument is ignored.
 */
package app.expr.tree;

public class DefaultSizedLayoutParams extends SizedLayoutParams {
    public DefaultSizedLayoutParams(int width, int height) {
        super(-1, height);
    }
}
