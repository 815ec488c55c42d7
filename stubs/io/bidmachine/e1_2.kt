// Stand-in for a merged helper of BidMachine under its obfuscated name: E finds the serializer of a
// class in a serializer module. The Moloco events tracker also uses the class as its payload type.
package io.bidmachine

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule

open class e1_2 {
    companion object {
        @JvmStatic
        fun E(module: SerializersModule, type: KClass<*>): KSerializer<*> =
            module.getContextual(type) ?: throw IllegalArgumentException("no serializer for $type")
    }
}
