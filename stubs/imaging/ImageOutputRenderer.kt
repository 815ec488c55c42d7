// Stand-in for a media player's image renderer.
package imaging

import playback.MediaRenderer

class ImageOutputRenderer(val decoderFactory: Any) : MediaRenderer {
    override val trackType = 4
}
