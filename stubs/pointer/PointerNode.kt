// Stand-in for a pointer hit-path node with its target: the pointer ids it tracks, the changes
// cached for them and dispatching those changes to the target and its children.
package pointer

import hittest.HitNodeParent
import layout.Coordinates

class PointerNode(@JvmField val target: PointerTarget) : HitNodeParent(0) {
    @JvmField val pointerIds = ArrayList<PointerKey>()
    @JvmField var active = false
    private var cached: Map<PointerKey, Any?> = emptyMap()

    override fun buildCache(
        changes: Map<PointerKey, Any?>,
        coordinates: Coordinates,
        event: PointerEventInput,
        isMainPass: Boolean,
    ): Boolean {
        cached = changes.filterKeys { it in pointerIds }
        val childHas = super.buildCache(changes, coordinates, event, isMainPass)
        return cached.isNotEmpty() || childHas
    }

    fun dispatchMainPass(
        changes: Map<PointerKey, Any?>,
        coordinates: Coordinates,
        event: PointerEventInput,
        isMainPass: Boolean,
    ): Boolean {
        if (!active || cached.isEmpty()) return false
        // One non-final call before the children, where Compose calls the target on the Initial
        // pass before them and the Main pass after them.
        var consumed = target.onPointerEvent(cached, false)
        for (i in 0 until children.size) {
            consumed = children.content[i]!!.dispatchMainPass(changes, coordinates, event, isMainPass) || consumed
        }
        return consumed
    }

    fun dispatchFinalPass(event: PointerEventInput): Boolean {
        if (!active || cached.isEmpty()) return false
        var consumed = target.onPointerEvent(cached, true)
        for (i in 0 until children.size) {
            consumed = children.content[i]!!.dispatchFinalPass(event) || consumed
        }
        return consumed
    }

    override fun cleanUp(event: PointerEventInput) {
        cached = emptyMap()
        super.cleanUp(event)
    }
}
