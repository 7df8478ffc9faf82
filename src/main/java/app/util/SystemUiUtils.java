/*
 * Derives one solid color from a background drawable and applies it to the activity window's
 * navigation bar, returning whether a color was applied. A ColorDrawable is used directly unless
 * it is transparent. A LayerDrawable recurses into its top layer, or into the layer below when the
 * top one is a bitmap. Any other drawable is rendered into a temporary bitmap, and two pixels on
 * its bottom row are compared to decide whether the bottom edge is uniform.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.appcompat.app.AppCompatActivity;

public class SystemUiUtils {

    public static boolean applyNavigationBarColor(AppCompatActivity context, Drawable drawable) {
        if (drawable == null) {
            return false;
        }
        if (drawable instanceof ColorDrawable) {
            final int color = ((ColorDrawable) drawable).getColor();
            if (color != Color.TRANSPARENT) {
                context.getWindow().setNavigationBarColor(color);
                return true;
            }
            return false;
        } else if (drawable instanceof LayerDrawable) {
            final LayerDrawable layerDrawable = (LayerDrawable) drawable;
            final int last = layerDrawable.getNumberOfLayers() - 1;
            final Drawable drawableLast = layerDrawable.getDrawable(last);
            // a bitmap on top is skipped in favour of the layer below it
            if (drawableLast instanceof BitmapDrawable && last >= 1) {
                return applyNavigationBarColor(context, layerDrawable.getDrawable(last - 1));
            }
            return applyNavigationBarColor(context, drawableLast);
        }
        Rect padding = new Rect(0, 0, 0, 0);
        drawable.getPadding(padding);
        final int size = 128;
        // The drawable's padding is added to a 128-pixel content area. With zero padding the
        // bitmap is 128 by 128.
        final int width = padding.left + size + padding.right, height = padding.top + size + padding.bottom;
        final Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        final Canvas canvas = new Canvas(image);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        // Samples the bottom row just inside the right padding and one pixel in from the left.
        // With zero padding these are (127,127) and (1,127).
        final int colorTL = image.getPixel(width - padding.right - 1, height - padding.bottom - 1);
        final int colorTR = image.getPixel(padding.left + 1, height - padding.bottom - 1);
        image.recycle();
        if (colorTL != colorTR) {
            // The failure is logged only when throwErrors is set.
            if (Logger.throwErrors)
                Logger.logDebug("SystemUiUtils", "setNavigationBarColor: can not resolve bottom color of " + drawable);
            return false;
        } else {
            context.getWindow().setNavigationBarColor(colorTL);
            return true;
        }
    }
}
