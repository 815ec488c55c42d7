// Stand-in for the Moloco VAST renderer: renders nothing; destroy() marks it gone.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

class VastRenderer(@JvmField val vast: Any?) {
    @JvmField var destroyed = false

    fun destroy() { destroyed = true }
}
