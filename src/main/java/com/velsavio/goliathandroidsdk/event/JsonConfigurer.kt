package com.velsavio.goliathandroidsdk.event

import kotlinx.serialization.json.JsonBuilder

/**
 * Builder block for the queue's Json instance.
 * Configures kotlinx.serialization to ignore unknown keys during deserialization.
 */
internal val JsonConfigurer: JsonBuilder.() -> Unit = { ignoreUnknownKeys = true }
