// Stand-in for a layout coordinates helper: the root of a layout wrapper chain.
package coordinates

import focus.LayoutWrapper

object CoordinatesUtils {
    @JvmStatic
    fun findRoot(wrapper: LayoutWrapper): LayoutWrapper {
        var current = wrapper
        while (true) current = current.parentWrapper ?: return current
    }
}
