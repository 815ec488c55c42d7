// Stand-in for a lazily made dependency.
package inject

class LazyInstance(factory: () -> Any) {
    private val value by lazy(factory)

    fun get(): Any = value
}
