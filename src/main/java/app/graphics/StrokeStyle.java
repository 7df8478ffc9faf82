package app.graphics;

/**
 * Stroke style handed out by a {@link Toolkit}.
 */
public interface StrokeStyle {
}
