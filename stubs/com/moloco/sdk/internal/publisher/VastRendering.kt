// Stand-in for the Moloco VAST renderer factory: createRenderer makes a renderer for the model.
package com.moloco.sdk.internal.publisher

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastRenderer
import kotlin.coroutines.Continuation

object VastRendering {
    @JvmStatic
    fun createRenderer(
        vast: Any, context: Context, eventsService: Any?, linkHandler: Any?, first: Int, second: Int,
        factory: Any?, provider: Any?, preload: Boolean, completion: Continuation<*>
    ): Any? = VastRenderer(vast)
}
