/*
 * Supplies an input stream for a fixed Android asset path; each openStream call asks the
 * AssetManager to open that asset again.
 */
package app.asset;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class AssetInputSource implements InputSource {

    private final AssetManager assets;
    private final String path;

    public AssetInputSource(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    @Override
    public InputStream openStream() throws IOException {
        return assets.open(path);
    }
}
