/*
 * Puts a new KeyboardFragment in the calculator container and records every key it reports in
 * sent, then checks what taps, touches and the mode buttons do. A click sends a key's main text or
 * action. Pressing a key down shows a popup list of its layers, and clicking an entry sends that
 * layer and hides the popup. The symbolic or numeric choice is written to AppSettings and read
 * back by a later fragment, and a key press vibrates.
 */
package app.calculator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.soltavik.calculator.free.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.calc.keyboard.KeyAction;
import app.calc.keyboard.KeyboardButton;
import settings.AppSettings;

/** The keyboard: keys send their commands, the popup offers a key's other layers, the mode toggle. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardFragmentTest {
    private CalculatorActivity activity;
    private KeyboardFragment keyboard;
    private final List<KeyboardButton.KeyInfo> sent = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        keyboard = KeyboardFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_calculator, keyboard, "KeyboardFragment").commit();
        // Every key the fragment reports is appended to sent in order, so index 0 is the first key
        // sent.
        keyboard.setKeyListener(sent::add);
    }

    @Test
    public void keysSendTheirMainCommand() {
        activity.findViewById(R.id.btn_seven).performClick();
        activity.findViewById(R.id.btn_plus).performClick();
        activity.findViewById(R.id.btn_delete).performClick();
        // Text keys deliver their text, while DEL delivers an action instead.
        assertEquals("7", sent.get(0).getText().toString());
        assertEquals("+", sent.get(1).getText().toString());
        assertEquals(KeyAction.delete, sent.get(2).getAction());
    }

    @Test
    public void slidingOntoAPopupEntrySendsThatLayer() {
        View sin = activity.findViewById(R.id.btn_sin);
        // A down event alone, with no up, is enough to show the layer popup.
        touch(sin, MotionEvent.ACTION_DOWN, 0, 0);
        ViewGroup wrapper = activity.findViewById(R.id.key_list_wrapper);
        assertEquals(View.VISIBLE, wrapper.getVisibility());
        ViewGroup list = activity.findViewById(R.id.key_list);
        assertEquals(3, list.getChildCount());
        // Main first, then Shift (sin^-1), then Alpha
        View inverse = list.getChildAt(1);
        // Each row's tag is the KeyInfo that clicking the row sends.
        assertEquals("\\sin^{-1}(#0)", ((KeyboardButton.KeyInfo) inverse.getTag()).getText().toString());
        inverse.performClick();
        assertEquals("\\sin^{-1}(#0)", sent.get(0).getText().toString());
        // Choosing an entry hides the popup again.
        assertEquals(View.GONE, wrapper.getVisibility());
    }

    @Test
    public void calculationTypeToggleIsStored() {
        AppSettings settings = new AppSettings(activity);
        // With no setting stored, the symbolic button starts checked.
        assertTrue(((RadioButton) activity.findViewById(R.id.rad_symbolic)).isChecked());
        ((RadioButton) activity.findViewById(R.id.rad_numeric)).setChecked(true);
        assertFalse(settings.isSymbolic());

        // A fresh fragment must take the numeric choice from the stored setting, not from the old
        // fragment's buttons.
        KeyboardFragment reopened = KeyboardFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container_calculator, reopened, "KeyboardFragment").commit();
        assertTrue(((RadioButton) activity.findViewById(R.id.rad_numeric)).isChecked());
    }

    @Test
    public void keyPressVibratesWhenEnabled() {
        View seven = activity.findViewById(R.id.btn_seven);
        touch(seven, MotionEvent.ACTION_DOWN, 0, 0);
        // With no vibration setting stored, a key's down event must make the vibrator run for 20
        // ms.
        assertEquals(20, shadowOf((android.os.Vibrator) activity.getSystemService(android.content.Context.VIBRATOR_SERVICE))
                .getMilliseconds());
    }

    /**
     * Builds one touch event at the given view-local coordinates, with no meta state, and
     * dispatches it straight to the view.
     */
    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
