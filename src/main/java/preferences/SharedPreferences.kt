package preferences

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * The app's default shared preferences, where a consent tool stores the IAB TCF values.
 */
@Suppress("DEPRECATION")
fun Context.sharedPreferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
