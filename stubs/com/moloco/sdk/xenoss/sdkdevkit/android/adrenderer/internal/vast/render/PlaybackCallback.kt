// Stand-in for a Moloco video playback callback.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

fun interface PlaybackCallback {
    fun onPlayback(url: Any?)
}
