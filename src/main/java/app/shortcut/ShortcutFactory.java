package app.shortcut;

import android.content.Context;
import android.content.pm.ShortcutInfo;

public final class ShortcutFactory {

    /**
     * Create ShortcutInfo.Builder
     * @param context Context
     * @param id Shortcut ID
     * @return ShortcutInfo.Builder
     */
    public static ShortcutInfo.Builder createBuilder(Context context, String id) {
        // Each call returns a new, unconfigured builder for the given shortcut id.
        return new ShortcutInfo.Builder(context, id);
    }
}
