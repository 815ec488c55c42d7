// Stand-in for Moloco's banner layout helper under its obfuscated name: c builds the layout
// that holds an ad.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers

import android.content.Context
import android.widget.FrameLayout

object e_2 {
    @JvmStatic
    fun c(context: Context, size: Int): FrameLayout = FrameLayout(context)
}
