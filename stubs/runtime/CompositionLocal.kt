// Stand-in for Compose runtime's CompositionLocal: a key with a default value.
package runtime

class CompositionLocal<T>(private val defaultFactory: () -> T) {
    /**
     * Calls the factory on every read; Compose computes the default once.
     */
    fun defaultValue(): T = defaultFactory()
}
