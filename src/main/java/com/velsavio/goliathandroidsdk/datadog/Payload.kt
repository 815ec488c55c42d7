/*
 * Serializable pairing of shared global parameters with a list of events.
 */
package com.velsavio.goliathandroidsdk.datadog

import kotlinx.serialization.Serializable

@Serializable
data class Payload (
    val global: GlobalParameters,
    val events: List<Event>
)
