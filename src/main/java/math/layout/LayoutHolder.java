/*
 * Listener attached to a variable's GroupBox, holding a reference back to that box.
 */
package math.layout;

import app.expr.tree.GroupBox;
import app.expr.tree.LayoutMarker;

public final class LayoutHolder implements LayoutMarker {

    public final GroupBox layout;

  public LayoutHolder(GroupBox layout) {
    this.layout = layout;
  }
}
