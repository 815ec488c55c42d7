// Stand-in for a media player's default audio sink policies.
package audio

object AudioSinkDefaults {
    @JvmField val BUFFER_POLICY = Any()
    @JvmField val TRACK_POLICY = Any()
}
