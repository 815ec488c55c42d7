/*
 * One metric in the payload: its prefixed name, its type and its recorded instances.
 */
package com.velsavio.goliathandroidsdk.datadog

import kotlinx.serialization.Serializable

@Serializable
data class Event(
    val name: String,
    val type: String,
    val instances: List<Instance>
)
