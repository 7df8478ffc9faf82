/*
 * Drives CalculatorActivity end to end. A test starts it with an optional intent, clicks keys by
 * id, reads the input back from the display fragment, and polls the output view until an
 * evaluation fills it. The main looper is idled after every key press and every delivered result,
 * so queued work runs before assertions. awaitOutput keeps idling until the output is non-empty,
 * which means a test must clear the output before waiting for a second result. Settings and
 * preferences are written before start so the new activity reads them. The shadowed formula page
 * exposes the JavaScript sent to the input WebView.
 */
package app.calculator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.soltavik.calculator.free.R;
import com.soltavik.ncalc.calculator.view.FormulaPageShadow;
import com.soltavik.ncalc.symjatalk.EvritroTalkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.atomic.AtomicReference;

import app.config.AngleUnit;
import calc.history.HistoryDatabase;
import calc.history.HistoryEntry;
import export.ExportContent;
import numberformat.FormatMode;
import settings.AppSettings;

/**
 * The calculator screen as the launcher brings it up, with a stand-in for the formula page:
 * keys edit the input, EXE evaluates it and shows the result or the error, DEL and CLR, the
 * input's menu, and the input kept across a restart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FormulaPageShadow.class)
public class CalculatorScreenTest {
    /**
     * Kept so a test can pause, stop, destroy or recreate the same activity after start.
     */
    private ActivityController<CalculatorActivity> controller;
    private CalculatorActivity activity;

    /**
     * Replaces both fields. A second call therefore gives a fresh activity, and the old controller
     * is no longer reachable.
     */
    private void start(Intent intent) {
        controller = Robolectric.buildActivity(CalculatorActivity.class, intent).setup();
        activity = controller.get();
        idle();
    }

    @Test
    public void rootOfEightShowsTheNumericLineAndCopiesIt() {
        start(null);
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.button_container)).getChildAt(1)).getChildAt(1).performClick();
        // The key clicked above, the second child of the second keyboard row, is the root key.
        // With 8 and EXE, the symbolic output is 2√2 and the extra line holds its decimal value.
        press(R.id.btn_eight, R.id.btn_exec);
        assertEquals("2 \\times \\sqrt{ 2 }", awaitOutput());
        TextView extra = activity.findViewById(R.id.extra_output_view);
        assertEquals(View.VISIBLE, extra.getVisibility());
        assertTrue(extra.getText().toString(), extra.getText().toString().startsWith("= 2.828427"));
        // A long click on the extra line opens a popup whose first row copies that line's full
        // text to the clipboard.
        extra.performLongClick();
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        assertEquals(extra.getText().toString(), ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void sevenPlusTwoShowsNine() {
        start(null);
        press(R.id.btn_seven, R.id.btn_plus, R.id.btn_two);
        assertEquals("7+2", input());
        press(R.id.btn_exec);
        // The details button only becomes visible once a result is shown.
        assertEquals("9", awaitOutput());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_more_details).getVisibility());
        // A new HistoryDatabase reads what the evaluation saved, so the entry must already be
        // stored by the time the output appears.
        assertEquals("9", new HistoryDatabase(activity).loadHistory().get(0).getResult().getText());
    }

    @Test
    public void ansKeyTakesTheLastResult() {
        start(null);
        press(R.id.btn_one, R.id.btn_div, R.id.btn_three, R.id.btn_exec);
        // Spaces are removed because the LaTeX output may contain them; 1/3 stays an exact
        // fraction.
        assertEquals("\\frac{1}{3}", awaitOutput().replace(" ", ""));
        // CLR empties the output, so awaitOutput waits for the new result instead of returning the
        // old one. ANS then stands for 1/3, and 1/3 × 6 gives 2.
        press(R.id.btn_clear, R.id.btn_ans, R.id.btn_mul, R.id.btn_six, R.id.btn_exec);
        assertEquals("2", awaitOutput());
    }

    @Test
    public void resultMenuAndDetails() {
        start(null);
        press(R.id.btn_two, R.id.btn_plus, R.id.btn_three, R.id.btn_exec);
        assertEquals("5", awaitOutput());
        // A long click on the result opens the copy popup; the first two rows are the two copy
        // formats.
        activity.findViewById(R.id.output_view).performLongClick();
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Copy as Evritro", title(menu, 0));
        assertEquals("Copy as LaTeX", title(menu, 1));

        // The details button must start the talk activity.
        activity.findViewById(R.id.btn_more_details).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(EvritroTalkActivity.class.getName(), details.getComponent().getClassName());
    }

    @Test
    public void matrixKeyInsertsTheChosenSize() {
        start(null);
        ViewGroup firstRow = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.button_container)).getChildAt(0);
        // The first key of the first row opens the matrix size dialog. Choosing item 0 must insert
        // a 2×2 bmatrix whose four cells are placeholders.
        firstRow.getChildAt(0).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertEquals("\\begin{bmatrix}\\placeholder{}&\\placeholder{}\\\\\\placeholder{}&\\placeholder{}\\end{bmatrix}", input());
    }

    @Test
    public void historyEntryChosenForEditingBecomesTheInput() {
        start(null);
        // Opening history starts an activity for a result. receiveResult hands back a HistoryEntry
        // under EXTRA_RETURN_RESULT, as if the user had picked it, and the entry's input LaTeX
        // must become the calculator input.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_history));
        Intent history = shadowOf(activity).getNextStartedActivity();
        Intent result = new Intent().putExtra(Intent.EXTRA_RETURN_RESULT,
                new HistoryEntry(ExportContent.fromLatex("6\\div 3"), ExportContent.fromLatex("2")));
        shadowOf(activity).receiveResult(history, Activity.RESULT_OK, result);
        idle();
        assertEquals("6\\div 3", input());
    }

    @Test
    public void sineOfThirtyDegreesIsOneHalf() {
        // The angle unit is stored before start so the new activity evaluates sin 30 in degrees,
        // which gives exactly 1/2.
        new AppSettings(RuntimeEnvironment.getApplication()).setAngleUnit(AngleUnit.DEGREE);
        start(null);
        press(R.id.btn_sin, R.id.btn_three, R.id.btn_zero, R.id.btn_exec);
        assertEquals("\\frac{1}{2}", awaitOutput().replace(" ", ""));
    }

    @Test
    public void siModeShowsThePrefixSymbol() {
        AppSettings settings = new AppSettings(RuntimeEnvironment.getApplication());
        settings.setUnit(FormatMode.ENG_SI);
        settings.setSymbolic(false);
        // Engineering SI format, numeric mode and a precision of 2 are all stored before start.
        // With them, 23000 shows as 23k and 0.0047 as 4.7m.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("pref_key_precision", 2).commit();
        start(null);
        press(R.id.btn_two, R.id.btn_three, R.id.btn_zero, R.id.btn_zero, R.id.btn_zero, R.id.btn_exec);
        assertEquals("23\\text{k}", awaitOutput().replace(" ", ""));
        press(R.id.btn_clear, R.id.btn_zero, R.id.btn_decimal_separator, R.id.btn_zero, R.id.btn_zero, R.id.btn_four, R.id.btn_seven, R.id.btn_exec);
        assertEquals("4.7\\text{m}", awaitOutput().replace(" ", ""));
    }

    @Test
    public void errorShowsItsOwnMessage() {
        start(null);
        // EXE on empty input shows an error text in the output view instead of a result.
        press(R.id.btn_exec);
        assertEquals("\\textrm{The input is empty}", awaitOutput());
        press(R.id.btn_clear, R.id.btn_two, R.id.btn_exec);
        assertEquals("2", awaitOutput());
        // In 2+*3 the * has no left operand, so the error names that operator.
        press(R.id.btn_clear, R.id.btn_two, R.id.btn_plus, R.id.btn_mul, R.id.btn_three, R.id.btn_exec);
        assertEquals("\\textrm{An operand is missing before *}", awaitOutput());
        // The error drops the last result: its copy as Evritro is no longer offered.
        activity.findViewById(R.id.output_view).performLongClick();
        assertEquals(1, ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).getChildCount());
    }

    @Test
    public void deleteAndClear() {
        start(null);
        // DEL removes the last character entered, the 2.
        press(R.id.btn_one, R.id.btn_two, R.id.btn_delete);
        assertEquals("1", input());
        press(R.id.btn_exec);
        // Waiting for the result means the CLR below has a filled output to clear as well as the
        // input.
        awaitOutput();
        press(R.id.btn_clear);
        assertEquals("", input());
        assertEquals("", ((TextView) activity.findViewById(R.id.output_view)).getText().toString());
    }

    @Test
    public void arrowKeysMoveTheCaret() {
        start(null);
        // The third and fourth keys of the first row move the caret left and right. After typing
        // 12, two lefts put the caret before 1 and one right puts it between 1 and 2, so 3 is
        // inserted there, giving 132.
        ViewGroup firstRow = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.button_container)).getChildAt(0);
        press(R.id.btn_one, R.id.btn_two);
        firstRow.getChildAt(2).performClick();
        firstRow.getChildAt(2).performClick();
        firstRow.getChildAt(3).performClick();
        press(R.id.btn_three);
        assertEquals("132", input());
    }

    @Test
    public void pasteFromTheInputsMenu() {
        start(null);
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("t", "x^2"));
        // The input's long-click menu has three rows; the first pastes the clipboard's plain text
        // into the input.
        activity.findViewById(R.id.input_view).performLongClick();
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(3, menu.getChildCount());
        menu.getChildAt(0).performClick();
        assertEquals("x^2", input());
    }

    @Test
    public void inputIsKeptAcrossARestart() {
        start(null);
        press(R.id.btn_one, R.id.btn_plus, R.id.btn_one);
        // The activity is destroyed and a new one is built, with no saved instance state. The
        // input must therefore be kept somewhere that outlives the instance.
        controller.pause().stop().destroy();
        idle();
        start(null);
        assertEquals("1+1", input());
    }

    @Test
    public void inputIsKeptAcrossRecreation() {
        start(null);
        press(R.id.btn_one, R.id.btn_two, R.id.btn_plus, R.id.btn_four);
        // recreate hands saved state to a new instance, and the typed input must come through.
        recreate();
        assertEquals("12+4", input());
        // A new start with shared text replaces the kept input with 2×9. Recreation reuses the
        // same intent, so keeping 2×9+1 shows the shared text is not applied again over later
        // edits.
        start(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "2\\times 9"));
        press(R.id.btn_plus, R.id.btn_one);
        recreate();
        assertEquals("2\\times 9+1", input());
    }

    @Test
    public void outputFontSizeFromSettingsAppliesOnResume() {
        start(null);
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("pref_key_output_font_size", 40).commit();
        // The preference is written after start, so it takes effect only through pause and resume.
        // 40 sp is converted to pixels using the display density.
        controller.pause().resume();
        TextView output = activity.findViewById(R.id.output_view);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 40, activity.getResources().getDisplayMetrics()),
                output.getTextSize(), 0.01f);
    }

    @Test
    public void inputFontSizeReachesThePageInPixels() {
        // At xxhdpi, a density of 3, the page receives the input size as 24 CSS px, while the
        // output view's text measures 72 device pixels.
        RuntimeEnvironment.setQualifiers("xxhdpi");
        start(null);
        assertEquals("document.getElementById('formula').style.fontSize = '24px'", page().getLastEvaluatedJavascript());
        TextView output = activity.findViewById(R.id.output_view);
        assertEquals(72, output.getTextSize(), 0.01f);
        // Back at mdpi, with an input size of 30 stored, a new start sends 30px to the page.
        RuntimeEnvironment.setQualifiers("mdpi");
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("pref_key_input_font_size", 30).commit();
        start(null);
        assertEquals("document.getElementById('formula').style.fontSize = '30px'", page().getLastEvaluatedJavascript());
    }

    @Test
    public void sharedTextBecomesTheInput() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "3\\times 3")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The package manager must route a plain-text SEND intent for this package to the
        // calculator, and starting the calculator with it makes the shared text the input.
        assertEquals(CalculatorActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(share, 0).get(0).activityInfo.name);
        start(share);
        assertEquals("3\\times 3", input());
    }

    /**
     * Reads the title of the popup row at the given index.
     */
    private static String title(ViewGroup menu, int row) {
        return ((TextView) menu.getChildAt(row).findViewById(R.id.txt_title)).getText().toString();
    }

    private void recreate() {
        // activity must be reassigned because recreate produces a new instance.
        activity = controller.recreate().get();
        idle();
    }

    /**
     * The formula page is the input view's first child, a WebView; its shadow records the last
     * JavaScript evaluated.
     */
    private ShadowWebView page() {
        return shadowOf((WebView) ((ViewGroup) activity.findViewById(R.id.input_view)).getChildAt(0));
    }

    /**
     * Clicks every key first and idles once afterwards, so work queued by all the presses runs
     * together.
     */
    private void press(int... keys) {
        for (int key : keys) {
            activity.findViewById(key).performClick();
        }
        idle();
    }

    /**
     * Finds the display fragment by tag, nested inside the calculator fragment, and asks it for
     * its input through a callback. Idling lets a posted callback run before the value is read; if
     * the callback never runs, null is returned.
     */
    private String input() {
        AtomicReference<String> latex = new AtomicReference<>();
        ((CalculatorDisplayFragment) ((CalculatorFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(CalculatorActivity.CALCULATOR_TAG)).getChildFragmentManager()
                .findFragmentByTag("DisplayFragment")).provideInput(content -> latex.set(content.getText()));
        idle();
        return latex.get();
    }

    private String awaitOutput() {
        TextView output = activity.findViewById(R.id.output_view);
        // Polls for up to 60 seconds of wall time, idling the looper and yielding so other threads
        // can progress. After the deadline it returns whatever text is there, possibly empty.
        long end = System.currentTimeMillis() + 60000;
        while (output.getText().length() == 0 && System.currentTimeMillis() < end) {
            idle();
            Thread.yield();
        }
        return output.getText().toString();
    }

    /**
     * Runs every task currently due on the main looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
