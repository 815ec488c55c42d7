// Stand-in for a Moloco banner ad under its obfuscated name: g the context, i the size, watermark
// its watermark, adView the layout it shows.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.content.Context
import android.view.View

class u0_2(@JvmField val g: Context, @JvmField val i: Int) {
    @JvmField var watermark: Any? = null
    @JvmField var adView: View? = null
    @JvmField val started = ArrayList<Int>()
}
