/*
 * Asks UnitConverterShortcut.createShortcut to pin a launcher shortcut for a unit, then reads back
 * what was pinned through Robolectric's ShortcutManager shadow. If the launcher supports pinning,
 * the call returns true and leaves one shortcut whose intent carries the category code and source
 * unit code. If it does not, the call returns false and nothing is pinned.
 */
package app.calc.convert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;

import java.util.List;

import model.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unitconverter.ui.UnitRepository;

@RunWith(RobolectricTestRunner.class)
public class UnitConverterShortcutTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ShortcutManager manager = context.getSystemService(ShortcutManager.class);

    private Unit kilometer() {
        // Takes the first unit of the length category; the test expects its code to be kilometer.
        return UnitRepository.getInstance(context).findUnitByCode("length").getUnits().get(0);
    }

    @Test
    public void pinnedShortcutOpensTheConverterOnItsUnit() {
        // The shadow's pinning flag decides which branch createShortcut takes, so it must be set
        // before the call.
        shadowOf(manager).setIsRequestPinShortcutSupported(true);
        assertTrue(UnitConverterShortcut.createShortcut(context, "length", kilometer()));
        List<ShortcutInfo> pinned = manager.getPinnedShortcuts();
        assertEquals(1, pinned.size());
        Intent intent = pinned.get(0).getIntent();
        // The converter is expected to read these two extras when the pinned shortcut opens it.
        assertEquals("length", intent.getStringExtra("selectedCategoryCode"));
        assertEquals("kilometer", intent.getStringExtra("selectedSourceUnitCode"));
    }

    @Test
    public void launcherWithoutPinningGetsNothing() {
        shadowOf(manager).setIsRequestPinShortcutSupported(false);
        assertFalse(UnitConverterShortcut.createShortcut(context, "length", kilometer()));
        assertEquals(0, manager.getPinnedShortcuts().size());
    }
}
