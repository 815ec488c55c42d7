// Stand-in for ExoPlayer's PlayerView (its real name is obfuscated): shows a player on its
// surface view d.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class PlayerView(context: Context, @JvmField val d: View?) : FrameLayout(context) {
    @JvmField var player: Any? = null

    fun setPlayer(player: Any?) { this.player = player }
}
