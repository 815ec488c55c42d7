// Stand-in for the compose runtime's Composer companion: the empty slot marker.
package runtime

object Composers {
    @JvmField val EMPTY = Any()
}
