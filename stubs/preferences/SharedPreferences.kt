// Stand-in for the preferences helper the consent reader uses: the app's default shared
// preferences, where a consent management platform stores the IABTCF_* values.
package preferences

import android.content.Context
import android.content.SharedPreferences

fun Context.sharedPreferences(): SharedPreferences =
    getSharedPreferences(packageName + "_preferences", Context.MODE_PRIVATE)
