/*
 * Checks, under Robolectric, that AssetInputSource reads an app asset through the AssetManager.
 * Each openStream call must give a separate stream that starts at the asset's first byte, and a
 * path with no asset must fail with IOException when opened.
 */
package app.asset;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.fail;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AssetInputSourceTest {
    private final AssetManager assets = RuntimeEnvironment.getApplication().getAssets();

    @Test
    public void eachOpenReadsTheAssetFromItsStart() throws IOException {
        InputSource source = new AssetInputSource(assets, "images/android-logo-mask.png");
        // These are the first four bytes of the PNG signature: 0x89, then the letters P, N and G.
        // Both streams must begin with them, which shows the second open did not continue from the
        // first.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
        try (InputStream first = source.openStream(); InputStream second = source.openStream()) {
            assertNotSame(first, second);
            assertArrayEquals(png, first.readNBytes(4));
            assertArrayEquals(png, second.readNBytes(4));
        }
    }

    @Test
    public void missingAssetFailsToOpen() {
        try {
            // close() runs only if the open succeeds; fail() then reports that no IOException was
            // thrown.
            new AssetInputSource(assets, "no/such/file.txt").openStream().close();
            fail();
        } catch (IOException expected) {
        }
    }
}
