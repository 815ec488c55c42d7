// Stand-in for kotlinx.serialization's parametrized serializer cache.
package serializers

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer

interface ParametrizedSerializerLookup {
    fun getOrCreateSerializer(key: KClass<*>, types: ArrayList<KType>): Result<KSerializer<*>?>
}
