// Stand-in for a resource that can be released.
package app.release

fun interface Releasable {
    fun release()
}
