// Stand-in for the Moloco VAST end card's emit block under its obfuscated name: emits the event
// on the renderer's event flow.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.a_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class l0_2(
    private val renderer: b_2,
    private val event: a_2,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        renderer.events.emit(event)
    }
}
