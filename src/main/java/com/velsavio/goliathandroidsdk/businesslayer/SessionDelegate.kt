/*
 * Groups session callbacks. onSessionChanged defaults to a no-op, and @JvmOverloads lets Java
 * callers omit it.
 */
package com.velsavio.goliathandroidsdk.businesslayer

internal data class SessionDelegate @JvmOverloads constructor(
    val reportSessionEvent: (Long) -> Unit,
    val reportInitEvent: () -> Unit,
    val reportClientInitEvent: () -> Unit,
    val onSessionChanged: (String, String) -> Unit = { _, _ -> }
)
