// Stand-in for a lazily computed value.
package lazies

class LazyHolder(initializer: () -> Any?) {
    val value: Any? by lazy(initializer)
}
