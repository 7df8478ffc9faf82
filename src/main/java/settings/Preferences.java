package settings;

import android.content.Context;

import util.PreferenceHelper;

public class Preferences {

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return PreferenceHelper.getBoolean(context, key, defaultValue);
    }
}
