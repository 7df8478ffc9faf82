package app.graphics;

/**
 * Plain mutable rectangle with int edges, the int counterpart of {@link FloatRect}.
 */
public class IntRect {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public IntRect() {
    }

    public void set(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public String toString() {
        return "Rect(" + left + ", " + top + ", " + right + ", " + bottom + ")";
    }
}
