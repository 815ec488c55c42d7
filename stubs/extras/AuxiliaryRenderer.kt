// Stand-in for ExoPlayer's camera-motion renderer (no decoding here).
package extras

import playback.MediaRenderer

class AuxiliaryRenderer : MediaRenderer {
    override val trackType = 6
}
