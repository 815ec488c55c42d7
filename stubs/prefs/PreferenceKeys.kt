// Stand-in for the preference keys of that store.
package prefs

object PreferenceKeys {
    @JvmField val valueKey = "value"
}
