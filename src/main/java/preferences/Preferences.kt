package preferences

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/** The app's default preferences file (the one PreferenceManager.getDefaultSharedPreferences opens). */
@Suppress("DEPRECATION")
fun getDefaultPreferences(context: Context): SharedPreferences =
    PreferenceManager.getDefaultSharedPreferences(context)
