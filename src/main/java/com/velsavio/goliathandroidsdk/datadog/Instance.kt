/*
 * Serializable integer value with attribute tags that default to empty.
 */
package com.velsavio.goliathandroidsdk.datadog

import kotlinx.serialization.Serializable

@Serializable
data class Instance(
    val value: Int,
    val tags: List<DatadogEventAttributes.Attribute> = emptyList()
)
