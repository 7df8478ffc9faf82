/*
 * Saves a history entry with LaTeX input and a plain-text result to a HistoryDatabase on the
 * Robolectric application context. It then reads the entry back to check each format and text, and
 * to test deleting by entry and by id.
 */
package calc.history;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import export.ExportContent;

/** The history store: formats come back as saved; only entries read back can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class HistoryDatabaseTest {

    @Test
    public void formatsRoundTripAndUnsavedEntriesAreNotDeleted() {
        HistoryDatabase database = new HistoryDatabase(RuntimeEnvironment.getApplication());
        HistoryEntry unsaved = new HistoryEntry(ExportContent.fromLatex("\\frac{1}{2}"), ExportContent.fromText("0.5"), 1);
        database.saveEntry(unsaved);
        // Deleting the object that was passed to saveEntry, rather than one read back, returns -1.
        assertEquals(-1, database.deleteEntry(unsaved));

        HistoryEntry stored = database.loadHistory().get(0);
        assertEquals(ExportContent.ExportFormat.LATEX, stored.getInput().getFormat());
        assertEquals("\\frac{1}{2}", stored.getInput().getText());
        assertEquals(ExportContent.ExportFormat.TEXT_PLAIN, stored.getResult().getFormat());
        assertEquals("0.5", stored.getResult().getText());
        // Deleting the entry that was read back returns 1, and a second delete by the same id then
        // returns 0.
        assertEquals(1, database.deleteEntry(stored));
        assertEquals(0, database.deleteById(stored.getId()));
    }
}
