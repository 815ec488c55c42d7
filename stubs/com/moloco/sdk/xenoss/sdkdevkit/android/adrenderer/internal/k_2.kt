// Stand-in for a Moloco ad renderer state holder under its obfuscated name: h is set when the ad
// was closed, f while it is shown.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.flow.MutableStateFlow

open class k_2 {
    @JvmField val h = MutableStateFlow(false)
    @JvmField val f = MutableStateFlow(true)
}
