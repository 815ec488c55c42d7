// Stand-in for the Moloco VAST player's dispatchers under their obfuscated name.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object n0_2 {
    @JvmField val a_5: MainCoroutineDispatcher = Dispatchers.Main
}
