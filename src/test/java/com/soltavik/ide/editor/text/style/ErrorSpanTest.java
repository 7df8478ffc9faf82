/*
 * Builds an ErrorSpan from a parcel holding one colour int. Checks that it paints text in that
 * colour, underlined and fake bold, and that writeToParcel writes the same int back first.
 */
package com.soltavik.ide.editor.text.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ErrorSpanTest {
    @Test
    public void spanFromAParcelMarksTextInItsColourAndWritesItBack() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInt(0xFFCC0000);
        // Rewinding is needed so CREATOR reads from the int just written rather than from the end
        // of the data.
        parcel.setDataPosition(0);
        ErrorSpan span = ErrorSpan.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        TextPaint paint = new TextPaint();
        span.updateDrawState(paint);
        assertEquals(0xFFCC0000, paint.getColor());
        assertTrue(paint.isUnderlineText());
        assertTrue(paint.isFakeBoldText());

        Parcel copy = Parcel.obtain();
        span.writeToParcel(copy, 0);
        copy.setDataPosition(0);
        assertEquals(0xFFCC0000, copy.readInt());
        copy.recycle();
    }
}
