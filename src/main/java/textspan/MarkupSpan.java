package textspan;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

/**
 * Covers a whole "(**text**)" markup and draws only its content, in bold.
 */
public class MarkupSpan extends ReplacementSpan {
    private final String content;

    public MarkupSpan(String content) {
        this.content = content;
    }

    private Paint boldPaint(Paint paint) {
        Paint bold = new Paint(paint);
        bold.setTypeface(Typeface.create(paint.getTypeface(), Typeface.BOLD));
        bold.setFakeBoldText(true);
        return bold;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return Math.round(boldPaint(paint).measureText(content));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.drawText(content, x, y, boldPaint(paint));
    }
}
