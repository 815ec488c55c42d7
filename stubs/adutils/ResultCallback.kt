// Stand-in for an ad SDK's yes/no result callback.
package adutils

fun interface ResultCallback {
    fun onResult(value: Boolean)
}
