/*
 * Supplies styles for measuring only: every getter returns a new SizedStyle, so no two callers
 * share a style object, and the sizes set on it are just stored.
 */
package app.toolkit;

import app.graphics.PaintStyle;
import app.graphics.Scaler;
import app.graphics.StrokeStyle;
import app.graphics.Style;
import app.graphics.Toolkit;

/**
 * Toolkit whose styles only hold their sizes; the box tree is measured and exported, never drawn.
 */
public class DefaultToolkit extends Toolkit {

    /**
     * One class serves as text style, scaler, stroke and paint; setWidth and setHeight record
     * values that nothing here reads back, and each instance has its own Unset state.
     */
    private static class SizedStyle implements Style, StrokeStyle, PaintStyle {
        private final Unset state = new Unset();
        private float width;
        private float height;

        @Override
        public void setWidth(float width) {
            this.width = width;
        }

        @Override
        public Unset getState() {
            return state;
        }

        @Override
        public void setHeight(float height) {
            this.height = height;
        }
    }

    @Override
    public Scaler getTransform() {
        return new SizedStyle();
    }

    @Override
    public StrokeStyle getStroke() {
        return new SizedStyle();
    }

    @Override
    public PaintStyle getPaint() {
        return new SizedStyle();
    }

    @Override
    public Scaler createScaler() {
        return new SizedStyle();
    }

    @Override
    public Style createStyle() {
        return new SizedStyle();
    }
}
