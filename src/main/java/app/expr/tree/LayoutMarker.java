package app.expr.tree;

/**
 * Marker attached to a box with {@link Box#addListener(LayoutMarker)}.
 */
public interface LayoutMarker {
}
