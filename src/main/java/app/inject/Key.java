package app.inject;

import android.content.Context;

/**
 * Key built by KeyFactory from the context and the Settings.
 */
public class Key {
    private final Context context;
    private final Settings settings;

    public Key(Context context, Settings settings) {
        this.context = context;
        this.settings = settings;
    }
}
