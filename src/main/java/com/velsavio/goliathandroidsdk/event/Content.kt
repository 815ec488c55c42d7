package com.velsavio.goliathandroidsdk.event

import com.velsavio.goliathandroidsdk.time.Clock
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

/**
 *
 * @param name The TYPE or Name of the JSON passed in
 * @param jsonContent A JSON string
 * @param timeCreated The Clock.now() when this content was created.
 * @param identifier The identifier for this Content.
 */
@Serializable
data class Content(
    val name: String,
    val jsonContent: String,
    @EncodeDefault
    val timeCreated: Long = Clock.now(),
    val identifier: EventKey = EventKey()
)
