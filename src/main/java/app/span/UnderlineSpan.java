/*
 * Android replacement span that takes up a fixed width and, instead of drawing its text, draws
 * only a horizontal line at the baseline when the style turns that line on.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import style.LineStyle;

public class UnderlineSpan extends ReplacementSpan {
    private final int width;
    private boolean strikeEnabled;
    private final int color;

    public UnderlineSpan(LineStyle source, int minWidth) {
        this.color = source.lineColor;
        this.strikeEnabled = source.lineEnabled;
        this.width = minWidth;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (strikeEnabled) {
            // The paint is copied so the color and stroke changes do not affect the paint used for
            // the rest of the text.
            paint = new Paint(paint);
            paint.setColor(color);
            paint.setStrokeWidth(2f);
            paint.setStyle(Paint.Style.FILL);
            // The line stops a tenth of the width early: with width 100 at x 20 it runs from 20 to
            // 110.
            canvas.drawLine(x, y, width + x - width / 10f, y, paint);
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return width;
    }
}
