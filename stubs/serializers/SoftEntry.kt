// Stand-in for kotlinx.serialization's soft cache slot: rebuilt when the collector cleared it.
package serializers

import java.lang.ref.SoftReference

class SoftEntry {
    @JvmField
    @Volatile
    var reference: SoftReference<Any?> = SoftReference(null)

    @Synchronized
    fun getOrSet(factory: () -> Any): Any {
        reference.get()?.let { return it }
        val value = factory()
        reference = SoftReference(value)
        return value
    }
}
