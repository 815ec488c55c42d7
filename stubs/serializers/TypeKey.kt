// Stand-in for kotlinx.serialization's type key: equal for equal types.
package serializers

import kotlin.reflect.KType

data class TypeKey(val type: KType)
