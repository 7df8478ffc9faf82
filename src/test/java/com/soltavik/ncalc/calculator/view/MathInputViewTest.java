/*
 * Uses FormulaPageShadow to check three things about MathInputView. LaTeX set before its page
 * loads reaches the field once the view is attached. Hardware keys type and delete at the caret.
 * fetchLatex reads the field back through the value query.
 */
package com.soltavik.ncalc.calculator.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/** The formula editor: scripts wait for the page, then reach the field; hardware keys edit it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FormulaPageShadow.class)
public class MathInputViewTest {

    @Test
    public void latexSetBeforeThePageLoadsIsReadBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MathInputView view = new MathInputView(activity);
        view.setLatex("\\frac{x}{2}");
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        // A is typed and deleted again, then 7 is typed at the end, giving \frac{x}{2}7.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_7));
        shadowOf(Looper.getMainLooper()).idle();

        AtomicReference<String> latex = new AtomicReference<>();
        view.fetchLatex(latex::set);
        // fetchLatex's answer is only read after the looper has been idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\\frac{x}{2}7", latex.get());
    }
}
