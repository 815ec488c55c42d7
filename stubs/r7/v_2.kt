// Stand-in for ExoPlayer's player under its obfuscated name: plays nothing; keeps what it was told
// (play-when-ready, position, listeners in m) so the code around it runs.
package r7

class v_2(@JvmField val builder: j_2) {
    @JvmField val m = Listeners()
    @JvmField var playWhenReady = false
    @JvmField var position = 0L
    @JvmField var mediaItemIndex = 0
    @JvmField var mediaItem: Any? = null
    @JvmField var volume = 1f

    /** setPlayWhenReady */
    fun y0(play: Boolean) { playWhenReady = play }
    /** currentMediaItemIndex */
    fun b0(): Int = mediaItemIndex
    /** verifies the calling thread (any thread will do here) */
    fun G0() {}
    /** seekTo(position, index) */
    fun u0(positionMs: Long, index: Int, repeat: Boolean) { position = positionMs; mediaItemIndex = index }
    /** duration in milliseconds; unknown (C.TIME_UNSET) with nothing loaded */
    fun h0(): Long = if (mediaItem == null) Long.MIN_VALUE + 1 else 0L

    class Listeners {
        @JvmField val listeners = ArrayList<Any?>()

        fun a(listener: Any?) { listeners.add(listener) }
    }
}
