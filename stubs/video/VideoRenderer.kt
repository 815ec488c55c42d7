// Stand-in for a media player's video renderer.
package video

import playback.MediaRenderer

class VideoRenderer(val config: VideoRendererConfig) : MediaRenderer {
    override val trackType = 2
}
