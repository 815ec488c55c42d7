// Stand-in for Crashlytics' Settings: expiry, session limits, features and on-demand upload rates.
package settings

import features.FeatureFlags
import limits.SessionLimits

/**
 * Has no settings version or cache duration, unlike Crashlytics' Settings.
 */
class AppSettings(
    val expiresAt: Long,
    val sessionLimits: SessionLimits,
    val featureFlags: FeatureFlags,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int,
)
