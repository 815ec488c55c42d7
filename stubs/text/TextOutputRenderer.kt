// Stand-in for a media player's text (subtitle) renderer.
package text

import android.os.Looper
import playback.MediaRenderer
import playback.RendererListener

class TextOutputRenderer(val output: RendererListener?, val looper: Looper) : MediaRenderer {
    override val trackType = 3
}
