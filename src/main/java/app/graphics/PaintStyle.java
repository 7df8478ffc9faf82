package app.graphics;

/**
 * Paint style handed out by a {@link Toolkit}.
 */
public interface PaintStyle {
}
