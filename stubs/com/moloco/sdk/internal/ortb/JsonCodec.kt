// Stand-in for the JSON codec the Moloco SDK holds (its real name is obfuscated): b is its
// serializer module; b(text, serializer) decodes text with kotlinx-serialization-json.
package com.moloco.sdk.internal.ortb

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

class JsonCodec(@JvmField val b: SerializersModule = EmptySerializersModule()) {
    private val json = Json { serializersModule = b }

    fun b(text: String, serializer: KSerializer<*>): Any? = json.decodeFromString(serializer, text)
}
