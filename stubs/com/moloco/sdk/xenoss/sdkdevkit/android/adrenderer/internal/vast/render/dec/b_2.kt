// Stand-in for the Moloco end-card renderer under its obfuscated name: k is its call-to-action;
// c(clicked, reason) closes it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.CtaState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.h_2

open class b_2(@JvmField val k: CtaState) {
    @JvmField var closedWith: h_2? = null
    @JvmField var clicked = false

    open fun c(clicked: Boolean, reason: h_2) { this.clicked = clicked; closedWith = reason }
}
