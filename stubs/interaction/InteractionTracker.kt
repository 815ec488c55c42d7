// Stand-in for Compose's MutableInteractionSource: the interactions emitted.
package interaction

class InteractionTracker {
    @JvmField val interactions = ArrayList<Any?>()
}
