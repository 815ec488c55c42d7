// Stand-in for the Moloco VAST renderer's call-to-action state (its real name is obfuscated): b is
// the click-through URL, d opens it, e reports the click, f reports that the button showed.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

class CtaState(@JvmField val d: UrlOpener) {
    @JvmField var b: String? = null
    @JvmField var e: (() -> Unit)? = null
    @JvmField var f: (() -> Unit)? = null

    fun interface UrlOpener {
        fun a(url: String)
    }
}
