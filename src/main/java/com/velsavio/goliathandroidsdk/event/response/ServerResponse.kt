package com.velsavio.goliathandroidsdk.event.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull

/**
 * The collector's answer to a delivered bulk: the server content it sends back.
 */
@Serializable
data class ServerResponse(val payload: List<ServerContent> = emptyList())

/**
 * One item of server content. "user_property" content belongs to the user the bulk was sent for,
 * under its name; every other type is shared.
 *
 * @property sourceEvents The names of the events of the bulk that brought this content.
 */
@Serializable
data class ServerContent(
    val type: String,
    val name: String = "",
    val value: JsonElement = JsonNull
) {
    @Transient
    var sourceEvents: Set<String> = emptySet()
}
