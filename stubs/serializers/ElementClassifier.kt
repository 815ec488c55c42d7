// Stand-in for kotlinx.serialization's element-classifier lambda (the parametrized serializer
// cache's `{ types[0].classifier }`): gives the classifier of the first type argument (the element
// type of an array).
package serializers

import kotlin.reflect.KClassifier
import kotlin.reflect.KType

class ElementClassifier(private val typeArguments: List<KType>, private val opcode: Int) : () -> KClassifier? {
    override fun invoke(): KClassifier? = typeArguments[0].classifier
}
