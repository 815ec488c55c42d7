/*
 * Serializable bundle of user and session ids plus HMAC and API keys; only userId can be
 * reassigned.
 */
package com.velsavio.goliathandroidsdk.event

import kotlinx.serialization.Serializable

@Serializable
data class BulkKey(
    var userId: String,
    val sessionId: String,
    val hmacKey: String,
    val apiKey: String,
)
