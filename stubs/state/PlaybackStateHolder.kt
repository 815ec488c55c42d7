// Stand-in for ExoPlayer's holder of the player state.
package state

class PlaybackStateHolder {
    @JvmField
    val state = PlaybackState()
}
