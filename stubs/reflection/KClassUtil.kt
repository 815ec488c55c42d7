// Stand-in for kotlinx.serialization's KClass helper.
package reflection

import kotlin.reflect.KClass

object KClassUtil {
    @JvmStatic
    fun javaClassOf(key: KClass<*>): Class<*> = key.java
}
