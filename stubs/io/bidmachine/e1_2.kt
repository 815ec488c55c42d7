// Stand-in for a merged helper of BidMachine under its obfuscated name: E finds the serializer of a
// class in a serializer module.
package io.bidmachine

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule

object e1_2 {
    @JvmStatic
    fun E(module: SerializersModule, type: KClass<*>): KSerializer<*> =
        module.getContextual(type) ?: throw IllegalArgumentException("no serializer for $type")
}
