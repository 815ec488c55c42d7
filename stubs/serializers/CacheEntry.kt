// Stand-in for kotlinx.serialization's cache entry: one serializer.
package serializers

import kotlinx.serialization.KSerializer

class CacheEntry(@JvmField val serializer: KSerializer<*>)
