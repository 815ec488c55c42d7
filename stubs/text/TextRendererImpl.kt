// Stand-in for ExoPlayer's TextRenderer (no decoding here).
package text

import android.os.Looper
import playback.MediaRenderer
import playback.PlayerListener

class TextRendererImpl(val output: PlayerListener?, val looper: Looper) : MediaRenderer {
    override val trackType = 3
}
