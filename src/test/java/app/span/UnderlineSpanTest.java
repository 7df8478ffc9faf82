/*
 * Tests that UnderlineSpan.draw, given a style with a red line, leaves the caller's Paint set to
 * blue after drawing. Robolectric provides the Android Bitmap, Canvas and Paint classes.
 */
package app.span;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import style.LineStyle;

@RunWith(RobolectricTestRunner.class)
public class UnderlineSpanTest {
    @Test
    public void drawingTheLineLeavesTheCallersPaint() {
        LineStyle style = new LineStyle();
        style.lineColor = Color.RED;
        style.lineEnabled = true;
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        new UnderlineSpan(style, 100).draw(new Canvas(Bitmap.createBitmap(120, 20, Bitmap.Config.ARGB_8888)),
                "ab", 0, 2, 0f, 0, 10, 20, paint);
        // If draw left the line colour on the shared Paint, this check would fail.
        assertEquals(Color.BLUE, paint.getColor());
    }
}
