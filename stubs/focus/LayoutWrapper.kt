// Stand-in for a layout node wrapper: its node, its parent wrapper and its bounds in its parent.
package focus

import geometry.Rect

class LayoutWrapper(
    @JvmField val layoutNode: LayoutNodeRef?,
    @JvmField val parentWrapper: LayoutWrapper?,
    @JvmField val bounds: Rect,
) {
    /** The bounds of [child] in this wrapper's coordinates. */
    fun localBoundingBoxOf(child: LayoutWrapper, clipBounds: Boolean): Rect {
        // Ignores clipBounds, which Compose uses to clip to each ancestor's bounds.
        var left = 0f
        var top = 0f
        var current: LayoutWrapper? = child
        while (current != null && current !== this) {
            left += current.bounds.left
            top += current.bounds.top
            current = current.parentWrapper
        }
        return Rect(left, top, left + child.bounds.width(), top + child.bounds.height())
    }
}
