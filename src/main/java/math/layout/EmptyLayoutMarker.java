/*
 * Memberless marker that createBox attaches to constant boxes as a listener.
 */
package math.layout;

import app.expr.tree.LayoutMarker;

public final class EmptyLayoutMarker implements LayoutMarker {
}
