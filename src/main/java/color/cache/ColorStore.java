package color.cache;

import android.graphics.Color;

import java.util.HashMap;

/**
 * Base class for providers that keep a cache of colors by key.
 */
public abstract class ColorStore {
    private HashMap<String, Integer> colors;

    public ColorStore() {
        colors = new HashMap<String, Integer>();
    }

    /**
     * Returns the cached color for the key, or black when none is stored.
     */
    protected int resolveColor(String key) {
        // A missing key and a stored null both fall back to black.
        Integer colorInt = colors.get(key);

        if (colorInt == null) {
            // A missing key cannot be told apart from a stored opaque black.
            return Color.BLACK;
        }

        // A non-zero color without an alpha value is made fully opaque
        if (Color.alpha(colorInt.intValue()) == 0 && colorInt.intValue() != 0) {
            // Color.rgb sets alpha to 255, so 0x00FF0000 becomes 0xFFFF0000; a stored 0 stays
            // transparent.
            return Color.rgb(Color.red(colorInt.intValue()),
                    Color.green(colorInt.intValue()),
                    Color.blue(colorInt.intValue()));
        }

        return colorInt.intValue();
    }

    /**
     * Creates or replaces a cached color.
     */
    protected void putColor(String key, int color) {
        colors.put(key, color);
    }
}
