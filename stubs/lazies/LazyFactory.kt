// Stand-in for a lazy factory.
package lazies

object LazyFactory {
    @JvmStatic
    fun create(initializer: () -> Any?): LazyHolder = LazyHolder(initializer)
}
