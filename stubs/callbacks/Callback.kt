// Stand-in for a plain callback.
package callbacks

fun interface Callback {
    fun call()
}
