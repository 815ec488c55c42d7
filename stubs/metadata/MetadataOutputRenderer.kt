// Stand-in for a media player's metadata renderer.
package metadata

import android.os.Looper
import playback.MediaRenderer
import playback.RendererListener

class MetadataOutputRenderer(val output: RendererListener?, val looper: Looper) : MediaRenderer {
    override val trackType = 5
}
