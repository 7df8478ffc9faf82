package app.viewtree;

/**
 * Resource id of the view tree lifecycle owner tag.
 */
public final class ViewTreeIds {

    public static final int view_tree_lifecycle_owner;

    static {
        // Assigned in a static block, so javac does not inline this value into callers.
        view_tree_lifecycle_owner = 2131297094;
    }
}
