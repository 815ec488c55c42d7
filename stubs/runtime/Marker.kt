// Stand-in for the compose runtime's structural-equality policy marker.
package runtime

object Marker {
    @JvmField val POLICY = Any()
}
