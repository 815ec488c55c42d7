// Stand-in for ExoPlayer's AudioSink as seen by the player state.
package output

class AudioOutput {
    var volume = 1f
}
