// Stand-in for compose's geometry Rect.
package geometry

data class Rect(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    fun width() = right - left
    fun height() = bottom - top

    companion object {
        @JvmField val ZERO = Rect(0f, 0f, 0f, 0f)
    }
}
