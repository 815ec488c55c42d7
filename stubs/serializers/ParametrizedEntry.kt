// Stand-in for kotlinx.serialization's per-class cache of parametrized serializers.
package serializers

import java.util.concurrent.ConcurrentHashMap

class ParametrizedEntry {
    @JvmField
    val serializers: Any = ConcurrentHashMap<Any, Any>()
}
