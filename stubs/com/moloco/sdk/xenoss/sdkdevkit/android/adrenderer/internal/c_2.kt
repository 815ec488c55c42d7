// Stand-in for a Moloco ad renderer state holder under its obfuscated name: g says whether its
// overlay is shown.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.flow.MutableStateFlow

open class c_2 {
    @JvmField val g = MutableStateFlow(true)
}
