// Stand-in for ExoPlayer's Assertions under its obfuscated name: i is checkState.
package h9

object a_2 {
    @JvmStatic
    fun i(expression: Boolean) {
        check(expression)
    }
}
