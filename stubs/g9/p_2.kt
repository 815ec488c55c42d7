// Stand-in for ExoPlayer's DataSpec under its obfuscated name: e the position, f the length (-1: to the end).
package g9

data class p_2(@JvmField val e: Long, @JvmField val f: Long)
