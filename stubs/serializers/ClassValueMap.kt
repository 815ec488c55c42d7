// Stand-in for kotlinx.serialization's class-keyed cache: one soft slot per class.
package serializers

import java.util.concurrent.ConcurrentHashMap

class ClassValueMap {
    private val slots = ConcurrentHashMap<Class<*>, SoftEntry>()

    fun get(type: Class<*>): Any = slots.computeIfAbsent(type) { SoftEntry() }
}
