/*
 * Text view that can replace its text with a stroked curly brace or square bracket drawn to fill
 * the padded area. init reads the shape and stroke width from XML attributes into the type field
 * and the shared stroke paint, and onDraw picks a drawing routine by type. The right-hand shapes
 * reuse the left-hand routines by mirroring the canvas about the view's centre. The TEXT type or
 * an unset type draws ordinary text.
 */
package com.soltavik.calculator.evritro.wizard.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import attrs.CalculatorStyleable;
import com.soltavik.calculator.free.R;
import app.util.Logger;
import utils.ViewUtils;

public class SymbolView extends androidx.appcompat.widget.AppCompatTextView {
    private Paint paint;
    private SymbolType type = null;
    /**
     * One path shared by every drawing routine; each rewinds it before building, so shapes never
     * pile up across draws.
     */
    private Path path = new Path();

    public SymbolView(Context context) {
        super(context);
        init(context, null);
    }

    public SymbolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SymbolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void drawBracket(Canvas canvas) {
        // The stroke colour is taken from the current text colour on every draw, so shapes follow
        // text colour changes.
        paint.setColor(getTextColors().getDefaultColor());
        path.rewind();

        RectF bounds = new RectF(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());

        // With a padded width of 40 starting at 0, rx is 10, centerX is 20, so the bracket's spine
        // sits at x 10 and its arms reach x 30.
        float rx = bounds.width() / 4f * 1;
        // move to top right
        path.moveTo(bounds.right - rx, bounds.top);
        // draw line from top right to top left
        path.lineTo(bounds.centerX() - rx, bounds.top);
        // draw line from top left to bottom left
        path.lineTo(bounds.centerX() - rx, bounds.bottom);
        // draw line from bottom left to bottom right
        path.lineTo(bounds.right - rx, bounds.bottom);

        canvas.drawPath(path, paint);
    }

    private void drawLeftCurlyBrace2(Canvas canvas) {
        Logger.logStdout("SymbolView", "drawLeftCurlyBrace() called with: canvas = [" + canvas + "]");
        paint.setColor(getTextColors().getDefaultColor());
        path.rewind();

        RectF rect = new RectF(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // r is half the padded width, so arcs centred on the right edge put the tips on that edge
        // at top and bottom, while arcs centred on the left edge put the point on the left edge at
        // mid-height; a width of 20 gives quarter arcs of radius 10.
        float r = rect.width() / 2f;

        //draw top right arc
        RectF arc1 = new RectF(rect.right - r, rect.top, rect.right + r, rect.top + 2 * r);
        // On an empty path arcTo begins at the arc's start point, so drawing starts at the
        // top-right corner; 270 degrees is the top of the oval and the negative sweep turns
        // anticlockwise to its left point, which lies at centerX.
        path.arcTo(arc1, (float) Math.toDegrees(3 * Math.PI / 2), -90, false);

        //draw line from top right , end vertical with center right
        path.lineTo(rect.centerX(), rect.centerY() - r);

        // draw right bottom arc
        RectF arc2 = new RectF(rect.left - r, rect.centerY() - 2 * r, rect.left + r, rect.centerY());
        // Clockwise quarter from the 3 o'clock point, at centerX, to the bottom of a circle
        // centred on the left edge, ending at the brace's point (left, centerY).
        path.arcTo(arc2, 0, 90, false);
        RectF arc3 = new RectF(rect.left - r, rect.centerY(),
                rect.left + r, rect.centerY() + 2 * r);
        // Starts at the top of the lower left-edge circle, which is the same point, and sweeps
        // clockwise out to centerX one radius below the middle.
        path.arcTo(arc3, (float) Math.toDegrees(3 * Math.PI / 2), 90, false);

        //draw line down to the bottom arc
        path.lineTo(rect.centerX(), rect.bottom - r);

        RectF arc4 = new RectF(rect.right - r, rect.bottom - 2 * r,
                rect.right + r, rect.bottom);

        // Mirror of the first arc: from its left point anticlockwise to its bottom, ending at the
        // bottom-right corner.
        path.arcTo(arc4, 180, -90, false);
        canvas.drawPath(path, paint);
    }

    private void drawRightBracket(Canvas canvas) {
        Logger.logStdout("SymbolView", "drawRightCurlyBrace() called with: canvas = [" + canvas + "]");
        canvas.save();
        flipHorizontally(canvas);
        drawBracket(canvas);
        canvas.restore();
    }

    private void drawRightCurlyBrace2(Canvas canvas) {
        Logger.logStdout("SymbolView", "drawRightCurlyBrace() called with: canvas = [" + canvas + "]");
        canvas.save();
        flipHorizontally(canvas);
        drawLeftCurlyBrace2(canvas);
        canvas.restore();
    }

    private void flipHorizontally(Canvas canvas) {
        // Scaling x by -1 about the centre mirrors everything drawn afterwards, so left-shape code
        // produces the right shape; callers wrap it in save and restore so later drawing is not
        // mirrored.
        canvas.scale(-1, 1, getWidth() / 2f, getHeight() / 2f);
    }

    private void init(Context context, AttributeSet attrs) {
        setText("{");
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);

        TypedArray a = getContext().obtainStyledAttributes(attrs, CalculatorStyleable.SymbolView);

        // A missing shape gives -1, which maps to TEXT.
        int shape = a.getInt(R.styleable.SymbolView_symbolType, -1);
        float stroke = a.getDimension(R.styleable.SymbolView_symbolStrokeWidth,
                ViewUtils.dpToPx(context, 2));
        paint.setStrokeWidth(stroke);
        a.recycle();

        // Values 0 to 3 pick the four shapes in enum order; every other value falls to TEXT.
        switch (shape) {
            case 0:
                type = SymbolType.LEFT_CURLY_BRACE;
                break;
            case 1:
                type = SymbolType.RIGHT_CURLY_BRACE;
                break;
            case 2:
                type = SymbolType.LEFT_BRACKET;
                break;
            case 3:
                type = SymbolType.RIGHT_BRACKET;
                break;
            default:
                type = SymbolType.TEXT;
                break;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Plain text drawing shows whatever text is set, which is "{" from init unless replaced;
        // the shape types draw no text at all.
        if (type == null || type == SymbolType.TEXT) {
            super.onDraw(canvas);
            return;
        }
        switch (type) {
            case LEFT_CURLY_BRACE: {
                drawLeftCurlyBrace2(canvas);
                break;
            }
            case RIGHT_CURLY_BRACE: {
                drawRightCurlyBrace2(canvas);
                break;
            }
            case LEFT_BRACKET:
                drawBracket(canvas);
                break;
            case RIGHT_BRACKET:
                drawRightBracket(canvas);
                break;
            default:
                break;
        }
    }

    public void setType(SymbolType type) {
        this.type = type;
    }

    public enum SymbolType {
        LEFT_CURLY_BRACE, RIGHT_CURLY_BRACE, LEFT_BRACKET, RIGHT_BRACKET, TEXT
    }
}
