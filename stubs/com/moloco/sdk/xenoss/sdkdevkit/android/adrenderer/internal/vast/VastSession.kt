// Stand-in for Moloco's VAST session: what one shown ad keeps; clear() drops it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

object VastSession {
    @JvmField val values = HashMap<String, Any?>()

    @JvmStatic
    fun clear() = values.clear()
}
