/*
 * Gives Java callers the default SharedPreferences, the same file that
 * preferences.getDefaultPreferences opens through PreferenceManager.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default preferences file.
 */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    @SuppressWarnings("deprecation")
    public static SharedPreferences getDefaultPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
