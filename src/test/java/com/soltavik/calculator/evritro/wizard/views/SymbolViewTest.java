/*
 * Renders SymbolView into a 40 by 80 bitmap for a given symbolType and checks single pixels for
 * ink, so the expectations depend on that size and on the default stroke width. Brackets are
 * tested at half height for their side and mirroring. Curly braces are tested for their outward
 * point and a point at (20, 20). A view without a type is tested for any drawn pixel at all.
 */
package com.soltavik.calculator.evritro.wizard.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import com.soltavik.calculator.free.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Shapes are checked by their drawn pixels in a 40x80 view (stroke 2px unless set). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SymbolViewTest {
    /**
     * Only non-null arguments become attributes, so null leaves the view's defaults in force. The
     * exact measure specs and layout fix the size at 40 by 80 before drawing.
     */
    private Bitmap draw(String type, String strokeWidth) {
        Robolectric.AttributeSetBuilder builder = Robolectric.buildAttributeSet();
        if (type != null) builder.addAttribute(R.attr.symbolType, type);
        if (strokeWidth != null) builder.addAttribute(R.attr.symbolStrokeWidth, strokeWidth);
        AttributeSet attrs = builder.build();
        SymbolView view = new SymbolView(RuntimeEnvironment.getApplication(), attrs);
        view.setTextColor(Color.BLACK);
        view.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(80, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 40, 80);
        Bitmap bitmap = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * A pixel counts as drawn when its alpha is non-zero, since a new ARGB_8888 bitmap starts
     * fully transparent.
     */
    private static boolean inked(Bitmap bitmap, int x, int y) {
        return Color.alpha(bitmap.getPixel(x, y)) != 0;
    }

    @Test
    public void bracketsAreDrawnAndMirrored() {
        Bitmap left = draw("leftBracket", null);
        assertEquals(true, inked(left, 10, 40));
        assertEquals(false, inked(left, 30, 40));
        assertEquals(false, inked(left, 12, 40));
        Bitmap right = draw("rightBracket", null);
        assertEquals(true, inked(right, 30, 40));
        assertEquals(false, inked(right, 10, 40));
        // At x = 12 the 2px stroke leaves no ink but a 6px stroke reaches it, so the width
        // attribute widens the drawn line.
        assertEquals(true, inked(draw("leftBracket", "6px"), 12, 40));
    }

    @Test
    public void curlyBracesPointOutwardAtHalfHeight() {
        Bitmap left = draw("leftCurlyBrace", null);
        // The left brace's point touches x = 0 at half height, y = 40, and nothing reaches the far
        // edge there.
        assertEquals(true, inked(left, 0, 40));
        assertEquals(true, inked(left, 20, 20));
        assertEquals(false, inked(left, 39, 40));
        Bitmap right = draw("rightCurlyBrace", null);
        assertEquals(true, inked(right, 39, 40));
        assertEquals(false, inked(right, 0, 40));
    }

    @Test
    public void withoutAShapeTheTextIsDrawn() {
        Bitmap text = draw(null, null);
        int inked = 0;
        for (int x = 0; x < 40; x++) for (int y = 0; y < 80; y++) if (inked(text, x, y)) inked++;
        assertNotEquals(0, inked);
    }
}
