package app.graphics;

/**
 * A text style, sized like a {@link Scaler}.
 */
public interface Style extends Scaler {
}
