/*
 * Checks how ThemeItem.resolveColor reads stored colours: a colour with alpha comes back
 * unchanged, 0x00FF0000 comes back as opaque red, a stored 0 stays 0, and a name never stored
 * resolves to Color.BLACK.
 */
package color.cache;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThemeItemTest {
    @Test
    public void colorsResolveWithBlackForMissingAndOpaqueForAlphaless() {
        ThemeItem theme = new ThemeItem();
        theme.putColor("keyword", 0xFF112233);
        theme.putColor("string", 0x00FF0000);
        theme.putColor("none", 0);
        assertEquals(0xFF112233, theme.resolveColor("keyword"));
        assertEquals(0xFFFF0000, theme.resolveColor("string"));
        assertEquals(0, theme.resolveColor("none"));
        assertEquals(Color.BLACK, theme.resolveColor("comment"));
    }
}
