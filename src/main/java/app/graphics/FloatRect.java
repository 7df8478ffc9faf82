/*
 * Mutable rectangle of four public float edges, with value equality, a matching hash and a
 * RectF-style string form.
 */
package app.graphics;

public class FloatRect {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public FloatRect() {
    }

    public boolean equals(final Object o) {
        if (this == o) return true;
        // An exact class match is required, so an instance of a subclass never equals a FloatRect.
        if (o == null || this.getClass() != o.getClass()) return false;
        final FloatRect other = (FloatRect)o;
        return this.left == other.left && this.top == other.top && this.right == other.right && this.bottom == other.bottom;
    }

    public int hashCode() {
        int n = 0;
        int hashCode;
        // The zero checks map both 0.0f and -0.0f to 0, because -0.0f != 0.0f is false; equals
        // treats the two as equal through ==, so their hashes must match as well.
        if (this.left != 0.0f) {
            hashCode = Float.floatToIntBits(this.left);
        }
        else {
            hashCode = 0;
        }
        // Fields fold in order left, top, right, bottom as ((left*31 + top)*31 + right)*31 +
        // bottom, each taken as its float bits.
        final int n2 = hashCode * 31;
        int hashCode2;
        if (this.top != 0.0f) {
            hashCode2 = Float.floatToIntBits(this.top);
        }
        else {
            hashCode2 = 0;
        }
        final int n3 = (n2 + hashCode2) * 31;
        int hashCode3;
        if (this.right != 0.0f) {
            hashCode3 = Float.floatToIntBits(this.right);
        }
        else {
            hashCode3 = 0;
        }
        final int n4 = (n3 + hashCode3) * 31;
        if (this.bottom != 0.0f) {
            n = Float.floatToIntBits(this.bottom);
        }
        return n4 + n;
    }

    public String toString() {
        return "RectF(" + this.left + ", " + this.top + ", " + this.right + ", " + this.bottom + ")";
    }

    public FloatRect(final float left, final float top, final float right, final float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
