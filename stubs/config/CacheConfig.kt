// Stand-in for Crashlytics' settings data: expiry, session limits, features and upload rates.
package config

class CacheConfig(
    val expiresAt: Long,
    val sessionLimits: Any,
    val features: Any,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int,
)
