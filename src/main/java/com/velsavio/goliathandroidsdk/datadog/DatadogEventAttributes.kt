package com.velsavio.goliathandroidsdk.datadog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The tags of one reported client metric.
 */
object DatadogEventAttributes {
    /**
     * Serialized with the same keys as Datadog.Tag.
     */
    @Serializable
    data class Attribute(
        @SerialName("tagName")
        val name: String,
        @SerialName("tagVal")
        val value: String
    )
}
