// Stand-in for kotlinx.serialization's serializer cache.
package serializers

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

interface SerializerLookup {
    fun findSerializer(key: KClass<*>): KSerializer<*>
}
