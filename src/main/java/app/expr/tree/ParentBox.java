/*
 * Base for boxes with children, keeping the child list, a gravity bit set, an aligned-child index,
 * spacing and a ScriptPosition. Every add path sets the child's parent link before inserting it,
 * which lets Box.toString compute depth. ParentBox.toString then appends each child's own dump on
 * its own line, giving an indented tree.
 */
package app.expr.tree;

import java.util.ArrayList;
import java.util.List;
import rendering.EvalContext;

public abstract class ParentBox extends Box {

	protected final boolean fixed;

    protected List<Box> children2;
    protected int gravity;
    protected int alignedChildIndex; // Index of the aligned child

    protected int spacing;

    public ScriptPosition alignment;
    protected boolean wrapped;

	public ParentBox(EvalContext context, List<Box> children) {
        super(context);

        this.fixed = false;
        this.alignment = ScriptPosition.NONE;
        this.gravity = 0x800033; // top | start
        this.alignedChildIndex = -1;
        this.spacing = 0;
        this.wrapped = false;

		// The caller's list is kept, not copied, so later addChild calls change that list too and
		// it must accept additions.
		this.children2 = children;

        for (Box box : children2) {
            box.setParent(this);
        }

	}

    public void addAllChildren(ArrayList<Box> children) {
        for (Box child : children) {
            addChild(child);
        }
    }

    public void addChildAt(int pos, Box child) {
        child.setParent(this);
        children2.add(pos, child);
    }

    public void addChild(Box child) {
        child.setParent(this);
        children2.add(child);
    }



    public ScriptPosition getAlignment() {
        return alignment;
    }

    public Box getChild(int pos) {
        return children2.get(pos);
    }

    public int getChildCount() {
        return children2.size();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(super.toString()).append("\n");

        for (int i = 0; i < children2.size(); i++) {
            sb.append(children2.get(i));

            if (i != children2.size() - 1) {
                sb.append("\n");
            }
        }

        return sb.toString();
    }

    public List<Box> getChildren() {
        return children2;
    }

    public void setAlignment(ScriptPosition alignment) {
        this.alignment = alignment;
    }

    /**
     * Valid only for an existing child, so call it after adding children; with two children, 0 and
     * 1 pass and 2 throws.
     */
    public void setAlignedChildIndex(int index) {

        if (index < 0 || index >= getChildCount()) {
            throw new IllegalArgumentException("base aligned child index out of range (0, " + getChildCount() + ")");
        }

        this.alignedChildIndex = index;
    }

    public void setGravity(int gravity) {
        // A call with the value already stored does nothing.
        if (this.gravity != gravity) {
            // No horizontal gravity given: use start
            if ((gravity & 0x800007) == 0) {
                gravity |= 0x800003;
            }
            // No vertical gravity given: use top
            if ((gravity & 0x70) == 0) {
                gravity |= 0x30;
            }

            this.gravity = gravity;
        }
    }
}
