// Stand-in for ExoPlayer's MediaCodecVideoRenderer (no decoding here).
package video

import android.content.Context
import android.os.Handler
import codec.CodecSelector
import playback.MediaRenderer
import playback.PlayerListener

class VideoRendererImpl(val context: Context, val codecSelector: CodecSelector, val handler: Handler?, val listener: PlayerListener?) : MediaRenderer {
    override val trackType = 2
}
