// Stand-in for ExoPlayer's player state: its audio sink and duration.
package state

import output.AudioOutput

class PlaybackState {
    @JvmField
    val audioSink = AudioOutput()
    @JvmField
    var duration = 0L
}
