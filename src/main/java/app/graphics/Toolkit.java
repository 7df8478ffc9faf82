/*
 * Abstract provider of a transform Scaler and of stroke and paint styles, with factories for new
 * Scalers and Styles.
 */
package app.graphics;

public abstract class Toolkit {
  public abstract Scaler getTransform();
  public abstract StrokeStyle getStroke();
  public abstract PaintStyle getPaint();
  public abstract Scaler createScaler();
  public abstract Style createStyle();
}
