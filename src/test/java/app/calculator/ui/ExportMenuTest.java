/*
 * Opens the export popup from a started CalculatorActivity, anchored to the calculator container,
 * with a source that offers only LaTeX and always returns x^{2}. Without custom items, the popup
 * has one row. Clicking it puts the text on the clipboard, labelled with the format name, and
 * shows a toast. With a custom item that the predicate accepts, that item comes first, and
 * clicking it copies nothing.
 */
package app.calculator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.soltavik.calculator.free.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import export.ExportContent;
import menu.MenuItem;

/** The copy popup: one entry per export format, copying that format's text; custom items first. */
@RunWith(RobolectricTestRunner.class)
public class ExportMenuTest {
    private CalculatorActivity activity;
    private View anchor;
    /**
     * Offers a single format and hands the same LaTeX to every request, so any copied text must be
     * x^{2}.
     */
    private final ExportSource source = new ExportSource() {
        @Override
        public void provideContent(ExportContent.ExportFormat format, Consumer<ExportContent> consumer) {
            // The consumer is called before provideContent returns, so the menu has the content at
            // once.
            consumer.accept(ExportContent.fromLatex("x^{2}"));
        }

        @Override
        public List<ExportContent.ExportFormat> getExportFormats() {
            return Collections.singletonList(ExportContent.ExportFormat.LATEX);
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        anchor = activity.findViewById(R.id.container_calculator);
    }

    @Test
    public void copyEntryPutsTheFormatsTextOnTheClipboard() {
        ExportMenu.showExportMenu(activity, anchor, source);
        ViewGroup list = (ViewGroup) latestPopup().getContentView();
        assertEquals(1, list.getChildCount());
        assertEquals("Copy as LaTeX", ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        list.getChildAt(0).performClick();

        ClipData clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // The clip label is the format's name, while the row title reads Copy as LaTeX.
        assertEquals("LaTeX", clip.getDescription().getLabel().toString());
        assertEquals("x^{2}", clip.getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void interceptedItemCopiesNothing() {
        MenuItem paste = new MenuItem(R.id.action_paste, "Paste", "clip");
        ExportMenu.showExportMenuWithItems(activity, anchor, source, Collections.singletonList(paste),
                item -> item.getId() == R.id.action_paste);
        ViewGroup list = (ViewGroup) latestPopup().getContentView();
        assertEquals(2, list.getChildCount());
        list.getChildAt(0).performClick();
        assertNull(((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip());
    }

    /**
     * Robolectric records the most recently shown popup on the application's shadow.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
