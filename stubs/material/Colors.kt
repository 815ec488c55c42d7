// Stand-in for compose material's colors: the default content color (packed ARGB).
package material

class Colors(private val onSurface: Long) {
    fun defaultColor(): Long = onSurface
}
