// Stand-in for ExoPlayer's MetadataRenderer (no decoding here).
package com.google.android.exoplayer2.metadata

import android.os.Looper
import playback.MediaRenderer
import playback.PlayerListener

class MetadataRenderer(val output: PlayerListener?, val looper: Looper) : MediaRenderer {
    override val trackType = 5
}
