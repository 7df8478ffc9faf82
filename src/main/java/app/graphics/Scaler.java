/*
 * Settable width and height, plus a state reported as the nested, empty Unset type.
 */
package app.graphics;

public interface Scaler {

  void setWidth(float width);

  class Unset {
  }

  Unset getState();

  void setHeight(float height);
}
