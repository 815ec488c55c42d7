// Stand-in for kotlinx.serialization's element-classifier lambda under its obfuscated name: gives
// the classifier of the first type argument (the element type of an array).
package serializers

import kotlin.reflect.KClassifier
import kotlin.reflect.KType

class Observer(private val typeArguments: List<KType>, private val opcode: Int) : () -> KClassifier? {
    override fun invoke(): KClassifier? = typeArguments[0].classifier
}
