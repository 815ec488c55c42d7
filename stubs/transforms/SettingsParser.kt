// Stand-in for Crashlytics' settings JSON transforms: kind 21 is the default settings, 22 the v3 form.
package transforms

import clock.Clock
import features.FeatureFlags
import limits.SessionLimits
import settings.AppSettings

class SettingsParser(val kind: Int) {
    companion object {
        /** Settings used when the JSON can't be read: one hour from now. */
        @JvmStatic
        fun defaults(clock: Clock?): AppSettings {
            val now = clock?.currentTimeMillis() ?: System.currentTimeMillis()
            return AppSettings(now + 3600000L, SessionLimits(8), FeatureFlags(true, false, false), 10.0, 1.2, 60)
        }
    }
}
