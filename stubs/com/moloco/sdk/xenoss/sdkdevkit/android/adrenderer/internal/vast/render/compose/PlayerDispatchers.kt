// Stand-in for the Moloco video player's dispatchers: main is where the player runs.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object PlayerDispatchers {
    @JvmField var main: CoroutineDispatcher = Dispatchers.Main
}
