// Stand-in for ExoPlayer's MediaCodecAudioRenderer (no decoding here).
package audio

import android.content.Context
import android.os.Handler
import codec.CodecSelector
import playback.MediaRenderer
import playback.PlayerListener

class AudioRendererImpl(
    val context: Context,
    val codecSelector: CodecSelector,
    val handler: Handler?,
    val listener: PlayerListener?,
    val sink: AudioSinkImpl,
) : MediaRenderer {
    override val trackType = 1
}
