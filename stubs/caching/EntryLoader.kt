// Stand-in for kotlinx.serialization's cache loader: computes the serializer of key through the
// owner's function.
package caching

import app.ads.MediaServices
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import serializers.CacheEntry

class EntryLoader(val owner: MediaServices, val key: KClass<*>) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        val compute = owner.context as (KClass<*>) -> KSerializer<*>?
        return CacheEntry(compute(key) ?: throw IllegalArgumentException("no serializer for $key"))
    }
}
