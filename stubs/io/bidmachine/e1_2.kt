// Stand-in for kotlinx.serialization's serializer lookup under an obfuscated name (shaded into an
// ad SDK's package): serializers for type arguments, the serializer of a generic class from them,
// and E, the contextual serializer of a class in a module. The Moloco events tracker also uses the
// class as its payload type.
package io.bidmachine

import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ArraySerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapEntrySerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.PairSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.TripleSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull

open class e1_2 {
    companion object {
        /** The serializers of the type arguments; null when one is missing and failing is not asked. */
        @JvmStatic
        fun G(module: SerializersModule, typeArguments: List<KType>, failOnMissing: Boolean): List<KSerializer<Any?>>? {
            return if (failOnMissing) {
                typeArguments.map { module.serializer(it) }
            } else {
                typeArguments.map { module.serializerOrNull(it) ?: return null }
            }
        }

        /** The serializer of a collection, map, pair, triple or array class from its type arguments' serializers. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun z(kClass: KClass<Any>, serializers: List<KSerializer<Any?>>, elementClassifier: () -> KClassifier?): KSerializer<Any>? {
            val serializer: KSerializer<*>? = when (kClass) {
                Collection::class, List::class, MutableList::class, ArrayList::class -> ListSerializer(serializers[0])
                Set::class, MutableSet::class, HashSet::class, LinkedHashSet::class -> SetSerializer(serializers[0])
                Map::class, MutableMap::class, HashMap::class, LinkedHashMap::class -> MapSerializer(serializers[0], serializers[1])
                Map.Entry::class -> MapEntrySerializer(serializers[0], serializers[1])
                Pair::class -> PairSerializer(serializers[0], serializers[1])
                Triple::class -> TripleSerializer(serializers[0], serializers[1], serializers[2])
                Array::class -> ArraySerializer(elementClassifier() as KClass<Any>, serializers[0] as KSerializer<Any>)
                else -> null
            }
            return serializer as KSerializer<Any>?
        }

        @JvmStatic
        fun E(module: SerializersModule, type: KClass<*>): KSerializer<*> =
            module.getContextual(type) ?: throw IllegalArgumentException("no serializer for $type")
    }
}
