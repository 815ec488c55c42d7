// Stand-in for a media player's video renderer builder.
package video

import android.content.Context
import android.os.Handler
import playback.RendererListener

class VideoRendererConfig(@JvmField val context: Context) {
    @JvmField var codecSelector: Any? = null
    @JvmField var joiningTimeMs = 0L
    @JvmField var eventHandler: Handler? = null
    @JvmField var eventListener: RendererListener? = null
    @JvmField var maxDroppedFrames = 0
    @JvmField var built = false
}
