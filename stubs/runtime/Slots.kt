// Stand-in for Compose runtime's Composer.Empty: the marker of a position with nothing remembered.
package runtime

object Slots {
    @JvmField val EMPTY = Any()
}
