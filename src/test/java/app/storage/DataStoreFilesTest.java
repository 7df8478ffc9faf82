/*
 * Checks two small app helpers under Robolectric: a data store file name resolves to a file inside
 * a datastore folder of the app's files directory, and a shortcut builder keeps the id it was
 * created with.
 */
package app.storage;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.ShortcutInfo;

import java.io.File;

import app.shortcut.ShortcutFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The small app-level helpers: data store files and shortcut builders. */
@RunWith(RobolectricTestRunner.class)
public class DataStoreFilesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void dataStoreFileLiesInTheFilesDirectory() {
        // The expected path is built from the context's own files directory, so the test holds
        // whatever directory Robolectric assigns.
        assertEquals(new File(context.getFilesDir(), "datastore/a.pb"), DataStoreFiles.fileFor(context, "a.pb"));
    }

    @Test
    public void shortcutBuilderCarriesItsId() {
        ShortcutInfo info = ShortcutFactory.createBuilder(context, "calc").setShortLabel("Calc").build();
        assertEquals("calc", info.getId());
    }
}
