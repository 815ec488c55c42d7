// Stand-in for a pointer hit-path node: its children, a cache of the changes meant for it, and
// building and clearing that cache.
package hittest

import layout.Coordinates
import pointer.PointerEventInput
import pointer.PointerKey
import pointer.PointerNode
import vectors.GrowVector

open class HitNodeParent(@JvmField val kind: Int) {
    @JvmField val children = GrowVector<PointerNode>(arrayOfNulls<PointerNode>(16))

    /** Builds each child's cache; true when any child has changes to dispatch. */
    open fun buildCache(
        changes: Map<PointerKey, Any?>,
        coordinates: Coordinates,
        event: PointerEventInput,
        isMainPass: Boolean,
    ): Boolean {
        var any = false
        for (i in 0 until children.size) {
            any = children.content[i]!!.buildCache(changes, coordinates, event, isMainPass) || any
        }
        return any
    }

    open fun cleanUp(event: PointerEventInput) {
        for (i in 0 until children.size) {
            children.content[i]!!.cleanUp(event)
        }
    }
}
