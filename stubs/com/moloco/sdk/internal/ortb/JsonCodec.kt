// Stand-in for the JSON codec the Moloco SDK holds (its real name is obfuscated): b is its
// serializer module; b(text, serializer) decodes text.
package com.moloco.sdk.internal.ortb

import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

class JsonCodec(@JvmField val b: SerializersModule = EmptySerializersModule()) {
    /** This stand-in holds no JSON format, so decoding fails and the caller gets its failure result. */
    fun b(text: String, serializer: KSerializer<*>): Any? =
        throw IllegalArgumentException("no JSON format for " + serializer.descriptor.serialName)
}
