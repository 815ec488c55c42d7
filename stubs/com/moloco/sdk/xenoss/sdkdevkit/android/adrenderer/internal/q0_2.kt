// Stand-in for a Moloco full-screen ad under its obfuscated name: m is set when it asks to close.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.flow.MutableStateFlow

open class q0_2 {
    @JvmField val m = MutableStateFlow(false)
    @JvmField var destroyed = false

    open fun destroy() { destroyed = true }
}
