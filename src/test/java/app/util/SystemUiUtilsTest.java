/*
 * Checks SystemUiUtils.applyNavigationBarColor on an activity built by Robolectric. When it
 * resolves a color from the drawable it sets the window's navigation bar to that color and returns
 * true; otherwise it returns false and leaves the bar as it was. Plain colors, layer stacks and
 * solid gradients resolve, while null, a transparent color and a two-color gradient do not.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Drawables other than colours are read from their drawn pixels, which needs the native graphics. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SystemUiUtilsTest {
    /**
     * setup() drives the activity through its lifecycle to the resumed state, so it has a window
     * whose bar color can be set.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    private int navigationBarColor() {
        return activity.getWindow().getNavigationBarColor();
    }

    @Test
    public void navigationBarTakesTheDrawablesColor() {
        assertTrue(SystemUiUtils.applyNavigationBarColor(activity, new ColorDrawable(0xFF112233)));
        assertEquals(0xFF112233, navigationBarColor());

        // A new 4x4 ARGB_8888 bitmap is fully transparent, so in the layer stack the red layer
        // beneath it decides the color.
        BitmapDrawable picture = new BitmapDrawable(activity.getResources(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        LayerDrawable layers = new LayerDrawable(new Drawable[]{new ColorDrawable(Color.RED), picture});
        assertTrue(SystemUiUtils.applyNavigationBarColor(activity, layers));
        assertEquals(Color.RED, navigationBarColor());

        GradientDrawable solid = new GradientDrawable();
        solid.setColor(0xFF0000FF);
        assertTrue(SystemUiUtils.applyNavigationBarColor(activity, solid));
        assertEquals(0xFF0000FF, navigationBarColor());
    }

    @Test
    public void unresolvableDrawablesLeaveTheBarAlone() {
        // A known color is set first, so the final assertion can show that none of the refused
        // calls changed it.
        SystemUiUtils.applyNavigationBarColor(activity, new ColorDrawable(0xFF112233));
        assertFalse(SystemUiUtils.applyNavigationBarColor(activity, null));
        assertFalse(SystemUiUtils.applyNavigationBarColor(activity, new ColorDrawable(Color.TRANSPARENT)));
        // A red-to-blue gradient has no single color, so it is refused.
        GradientDrawable split = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.RED, Color.BLUE});
        assertFalse(SystemUiUtils.applyNavigationBarColor(activity, split));
        assertEquals(0xFF112233, navigationBarColor());
    }
}
