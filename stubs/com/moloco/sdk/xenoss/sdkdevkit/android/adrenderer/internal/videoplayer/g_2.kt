// Stand-in for Moloco's simplified video player under its obfuscated name: its view k, player o,
// the media l, the start position t and play-when-ready q; g() pauses and keeps the position.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.m_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.o_2
import kotlinx.coroutines.flow.MutableStateFlow
import r7.v_2

open class g_2(@JvmField val a: Context) {
    @JvmField var k: PlayerView? = null
    @JvmField var o: v_2? = null
    @JvmField var n: Any? = null
    @JvmField var r: Any? = null
    @JvmField var m = false
    @JvmField var l: String? = null
    @JvmField var t = 0L
    @JvmField var q = false
    @JvmField val f = MutableStateFlow(m_2.a)
    @JvmField val e = MutableStateFlow<o_2?>(null)

    /** Loads media into the player. */
    fun c(player: v_2, media: String?) { player.mediaItem = media }

    /** Pauses and keeps where playback stopped, for the next start. */
    open fun g() {
        val player = o ?: return
        t = player.position
        player.y0(false)
    }

    companion object {
        /** Mutes or unmutes the player. */
        @JvmStatic
        fun e(player: v_2, muted: Boolean) { player.volume = if (muted) 0f else 1f }
    }
}
