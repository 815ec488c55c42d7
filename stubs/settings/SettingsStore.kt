// Stand-in for Firebase Sessions' settings DataStore: keeps each value under its key.
package settings

import kotlin.coroutines.Continuation

class SettingsStore {
    @JvmField val values = LinkedHashMap<String, Any?>()

    fun updateValue(key: String, value: Any?, completion: Continuation<*>): Any? {
        // Keeps a null under its key, while Firebase Sessions' settings cache removes the key.
        values[key] = value
        return Unit
    }

    companion object {
        const val SESSIONS_ENABLED = "firebase_sessions_enabled"
        const val SESSION_TIMEOUT = "firebase_sessions_restart_timeout"
        const val SAMPLING_RATE = "firebase_sessions_sampling_rate"
        const val CACHE_DURATION = "firebase_sessions_cache_duration"
        const val CACHE_UPDATED_TIME = "firebase_sessions_cache_updated_time"
    }
}
