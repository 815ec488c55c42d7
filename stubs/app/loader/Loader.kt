// Stand-in for something that loads and returns a value.
package app.loader

fun interface Loader {
    fun load(): Any?
}
