// Stand-in for a media player's camera-motion renderer.
package motion

import playback.MediaRenderer

class MotionRenderer : MediaRenderer {
    override val trackType = 6
}
