/*
 * Base node of the layout tree, holding a context, a parent link, layout parameters and the last
 * rectangle passed to layout. layout forwards to updateBounds, which stores each changed edge and
 * drops the cache array when any edge differs. measure copies that stored rectangle into the
 * caller's IntRect. ParentBox sets the parent link whenever a child is added, and toString walks
 * those links to indent its one-line description by depth.
 */
package app.expr.tree;

import java.util.ArrayList;
import java.util.List;
import app.graphics.FloatRect;
import app.graphics.IntRect;
import rendering.EvalContext;

public class Box {

    protected int left,right,top,bottom;

    /**
     * Holds the LayoutMarker objects registered through addListener; child boxes are kept in
     * ParentBox.children2 instead.
     */
    private List<LayoutMarker> children;

    int cachedWidth = Integer.MIN_VALUE;
    int cachedHeight = Integer.MIN_VALUE;
    private int[] cache = null;

    private LayoutParams layoutParams;
    private ParentBox parent;

    private int zIndex = -1;

    private boolean visible = false;

    private final FloatRect bounds = new FloatRect();

    private boolean dirty = false;


    private FloatRect margins = new FloatRect(0f, 0f, 0f, 0f);


    protected EvalContext context;

    protected int baseline = 0;
    protected int baselineOffset = 0;

    protected int layoutLeft = 0, layoutTop, layoutRight, layoutBottom = 0;

    public Box(EvalContext ctx) {

        // Every box starts with SizedLayoutParams(-2, -2), so layoutParams is non-null from
        // construction on; setLayoutParams keeps it that way by throwing on null.
        layoutParams = new SizedLayoutParams(-2, -2);
        children = new ArrayList<>();

        this.context = ctx;
    }

    private void clearCache() {
        cache = null;
    }

    public void addListener(LayoutMarker listener) {
        children.add(listener);
    }


    public EvalContext getContext() {
        return context;
    }

    /**
     * Writes the rectangle last stored by updateBounds into bounds and always returns false;
     * before any layout call all four edges are 0.
     */
    public boolean measure(IntRect bounds) {
        bounds.set(layoutLeft,layoutTop,layoutRight,layoutBottom);

        return false;
    }

    public final ParentBox getParent() {
        return parent;
    }

    public int getBaseline() {
        return baseline;
    }

    public void setBaselineOffset(int baselineOffset) {
        this.baselineOffset = baselineOffset;
    }

    public void setZIndex(int zIndex) {
        this.zIndex = zIndex;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void setLayoutParams(LayoutParams layoutParams) {
        if (layoutParams == null) {
            throw new NullPointerException("Layout parameters cannot be null");
        }

        this.layoutParams = layoutParams;
    }

    public void layout(int left, int top, int right, int bottom) {
        updateBounds(left, top, right, bottom);
    }

    /**
     * Each edge is compared on its own, so the cache is cleared only when at least one edge really
     * changes; laying out again with identical coordinates keeps it.
     */
    protected void updateBounds(int left, int top, int right, int bottom) {
        boolean changed = false;

        if (this.layoutLeft != left) {
            this.layoutLeft = left;
            changed = true;
        }

        if (this.layoutTop != top) {
            this.layoutTop = top;
            changed = true;
        }

        if (this.layoutRight != right){
            this.layoutRight = right;
            changed = true;
        }

        if (this.layoutBottom != bottom) {
            this.layoutBottom = bottom;
            changed = true;
        }

        if (changed) {
            clearCache();
        }
    }



    public final void setParent(ParentBox parent) {
        this.parent = parent;
    }

    @Override
    public String toString() {
        // Depth is the number of parent links up to the root, so a root gets no prefix and a
        // grandchild gets six dashes.
        int depth = 0;
        Box p = getParent();

        while (p != null) {
            ++depth;
            p = p.getParent();
        }

        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            builder.append("---");
        }
        IntRect bounds = new IntRect();
        measure(bounds);
        return builder + getClass().getSimpleName() + " " + bounds.toString();
    }


}
