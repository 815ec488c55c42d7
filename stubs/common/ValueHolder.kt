// Stand-in for a lazily made value (kotlin.Lazy as the code holds it).
package common

class ValueHolder(private val initializer: () -> Any?) {
    val value: Any? by lazy(initializer)
}
