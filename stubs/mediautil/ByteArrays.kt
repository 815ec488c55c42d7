// Stand-in for a media player's shared byte arrays.
package mediautil

object ByteArrays {
    @JvmField val EMPTY = ByteArray(0)
}
