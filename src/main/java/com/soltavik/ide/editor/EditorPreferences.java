/*
 * Gives typed access to three editor options under public keys, so settings screens can write the
 * same keys the getters read.
 */
package com.soltavik.ide.editor;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Editor options, read from the app's default shared preferences on each call.
 */
public class EditorPreferences {
    public static final String KEY_VOLUME_KEY_CURSOR = "editor_volume_key_cursor";
    public static final String KEY_SPACES_FOR_TABS = "editor_spaces_for_tabs";
    public static final String KEY_TAB_WIDTH = "editor_tab_width";

    private final SharedPreferences preferences;

    public EditorPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean isVolumeKeyCursorEnabled() {
        // Defaults: volume keys don't move the cursor, tabs become spaces, and a tab is four
        // columns wide.
        return preferences.getBoolean(KEY_VOLUME_KEY_CURSOR, false);
    }

    public boolean useSpacesForTabs() {
        return preferences.getBoolean(KEY_SPACES_FOR_TABS, true);
    }

    public int getTabWidth() {
        // getInt expects an int under this key; a value of another type stored there makes it
        // throw ClassCastException.
        return preferences.getInt(KEY_TAB_WIDTH, 4);
    }
}
