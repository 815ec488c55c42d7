// Stand-in for a media player's audio renderer.
package audio

import android.content.Context
import android.os.Handler
import playback.MediaRenderer
import playback.RendererListener

class AudioTrackRenderer(
    val context: Context,
    val codecSelector: Any?,
    val handler: Handler,
    val listener: RendererListener?,
    val sink: AudioOutput,
) : MediaRenderer {
    override val trackType = 1
}
