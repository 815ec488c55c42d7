// Stand-in for a layout node: whether it is placed and attached.
package focus

class LayoutNodeRef(@JvmField val isPlaced: Boolean, private val attached: Boolean) {
    fun isAttached(): Boolean = attached
}
