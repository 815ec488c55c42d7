// Stand-in for window insets: four sides and the consumed flag.
package insets

class InsetsState(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int,
    consumed: Boolean = false,
) {
    @JvmField val impl = InsetsImpl(consumed)

    fun left() = left
    fun top() = top
    fun right() = right
    fun bottom() = bottom

    fun replace(left: Int, top: Int, right: Int, bottom: Int): InsetsState =
        InsetsState(left, top, right, bottom, impl.consumed)
}
