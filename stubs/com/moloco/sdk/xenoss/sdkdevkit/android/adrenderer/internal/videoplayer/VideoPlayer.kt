// Stand-in for the Moloco video player: plays nothing; keeps what it was asked to play.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer

open class VideoPlayer {
    @JvmField var url: String? = null

    open fun play(url: String) { this.url = url }
}
