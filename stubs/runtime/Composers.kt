// Stand-in for the compose runtime's Composer companion: the empty slot marker (the one the
// Composer stand-in uses, Slots.EMPTY).
package runtime

object Composers {
    @JvmField val EMPTY: Any = Slots.EMPTY
}
