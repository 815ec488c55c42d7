// Stand-in for compose's PointerInputChange: its position.
package pointer

import geometry.Offset

class PointerChange(private val position: Offset) {
    fun position(): Offset = position
}
