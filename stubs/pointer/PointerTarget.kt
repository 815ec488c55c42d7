// Stand-in for a pointer input modifier: handles the changes of one pass and tells whether it
// consumed them.
package pointer

fun interface PointerTarget {
    fun onPointerEvent(changes: Map<PointerKey, Any?>, finalPass: Boolean): Boolean
}
