package com.velsavio.goliathandroidsdk.statemachine

/**
 * Standard: the SDK keeps the session through a SessionDelegate. Advanced: the caller gives the
 * session id with each startSession.
 */
enum class ConfigurationType {
    Standard,
    Advanced
}
