/*
 * Fields shared by every event in a payload; extraTags is empty when it is not given.
 */
package com.velsavio.goliathandroidsdk.datadog

import kotlinx.serialization.Serializable

@Serializable
data class GlobalParameters(
    val appId: String,
    val appVersion: String,
    val environment: String,
    val platform: String,
    val extraTags: List<Datadog.Tag> = listOf()
)
