// Stand-in for Moloco's ExoPlayer wrapper under its obfuscated name: play and pause.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer

open class j_2 {
    @JvmField var playing = false

    open fun play() { playing = true }
    open fun pause() { playing = false }
}
