// Stand-in for kotlinx.serialization's default (empty) serializers module under its obfuscated
// name.
package modules

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

object SerializerModules {
    val defaultModule: SerializersModule = EmptySerializersModule()
}
