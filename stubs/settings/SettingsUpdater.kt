// Stand-in for Firebase Sessions' settings updater: where fetched settings are stored.
package settings

class SettingsUpdater(private val store: SettingsStore) {
    fun settingsStore(): SettingsStore = store
}
