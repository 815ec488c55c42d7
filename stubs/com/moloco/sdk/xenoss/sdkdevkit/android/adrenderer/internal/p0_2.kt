// Stand-in for a Moloco banner host under its obfuscated name: holds the ad view; c() destroys it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.view.View

open class p0_2 {
    @JvmField var adView: View? = null
    @JvmField var destroyed = false

    open fun setAdView(view: View?) { adView = view }
    open fun c() { destroyed = true; adView = null }
}
