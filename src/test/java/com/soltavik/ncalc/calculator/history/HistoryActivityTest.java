/*
 * Tests HistoryActivity as reached from CalculatorActivity's history menu item. setUp stores two
 * entries with timestamps 1000 and 2000, follows the menu intent, and launches the history screen
 * with it. Each test then acts on rows read from the list view. Where data changes, it reloads the
 * database to see the change was stored. Covered are ordering, deletion, returning an entry for
 * editing, the copy popup, and clear-all behind a confirmation dialog.
 */
package com.soltavik.ncalc.calculator.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soltavik.calculator.free.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import app.calculator.ui.CalculatorActivity;
import calc.history.HistoryDatabase;
import calc.history.HistoryEntry;
import export.ExportContent;

/** The history screen, opened from the calculator's menu: newest first, delete, edit. */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    private HistoryActivity history;

    @Before
    public void setUp() {
        HistoryDatabase database = new HistoryDatabase(RuntimeEnvironment.getApplication());
        // The later timestamp, 2000, belongs to 2+3, which the list must show first.
        database.saveEntry(new HistoryEntry(ExportContent.fromLatex("1+1"), ExportContent.fromLatex("2"), 1000));
        database.saveEntry(new HistoryEntry(ExportContent.fromLatex("2+3"), ExportContent.fromLatex("5"), 2000));

        CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        // Selecting the menu item only records the intent, which is checked to name
        // HistoryActivity and then used to build it.
        calculator.onOptionsItemSelected(new RoboMenuItem(R.id.action_history));
        Intent started = shadowOf(calculator).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), started.getComponent().getClassName());
        history = Robolectric.buildActivity(HistoryActivity.class, started).setup().get();
    }

    @Test
    public void listsNewestFirstAndDeletesRows() {
        assertEquals("2+3", text(0, R.id.txt_input));
        assertEquals("1+1", text(1, R.id.txt_input));

        row(0).findViewById(R.id.img_delete_item).performClick();
        assertEquals(1, rows().getChildCount());
        assertEquals("1+1", text(0, R.id.txt_input));
        // A fresh HistoryDatabase reading the store shows the deletion was written through, not
        // only dropped from the list.
        assertEquals(1, new HistoryDatabase(history).loadHistory().size());
    }

    @Test
    public void editReturnsTheEntry() {
        // Row 1 is 1+1. Edit sets RESULT_OK with the whole entry serialised under
        // EXTRA_RETURN_RESULT.
        row(1).findViewById(R.id.btn_edit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(history).getResultCode());
        HistoryEntry entry = (HistoryEntry) shadowOf(history).getResultIntent()
                .getSerializableExtra(Intent.EXTRA_RETURN_RESULT);
        assertEquals("1+1", entry.getInput().getText());
    }

    @Test
    public void copyMenuCopiesInputOrResult() {
        row(1).findViewById(R.id.img_copy_item).performClick();
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The copy button opens a two-item popup. The second item copies the result, here 2, under
        // the label Result.
        assertEquals(2, menu.getChildCount());
        menu.getChildAt(1).performClick();
        ClipData clip = ((ClipboardManager) history.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        assertEquals("Result", clip.getDescription().getLabel().toString());
        assertEquals("2", clip.getItemAt(0).getText().toString());
    }

    @Test
    public void clearAllOnlyAfterConfirming() {
        history.onOptionsItemSelected(new RoboMenuItem(R.id.action_clear_all));
        // The negative button keeps both rows. The looper is idled so any posted list update has
        // run before counting.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, rows().getChildCount());

        history.onOptionsItemSelected(new RoboMenuItem(R.id.action_clear_all));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows().getChildCount());
        assertEquals(0, new HistoryDatabase(history).loadHistory().size());
    }

    private ViewGroup rows() {
        // The history list's first child holds one child per entry.
        return (ViewGroup) ((ViewGroup) history.findViewById(R.id.history_list)).getChildAt(0);
    }

    private ViewGroup row(int position) {
        return (ViewGroup) rows().getChildAt(position);
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }
}
