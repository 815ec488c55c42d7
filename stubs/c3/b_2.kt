// Stand-in for a preference store under its obfuscated name: b(key, value) stores a string.
package c3

import android.content.SharedPreferences

class b_2(@JvmField val preferences: SharedPreferences) {
    fun b(key: String, value: String) = preferences.edit().putString(key, value).apply()
}
