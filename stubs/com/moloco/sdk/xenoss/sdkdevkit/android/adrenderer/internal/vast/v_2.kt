// Stand-in for the Moloco VAST renderer's content joiner under an obfuscated name (ad network):
// joins the partial contents it gets into one string.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

object v_2 {
    @JvmStatic
    fun b(partialContent: List<*>): String = partialContent.joinToString("")
}
