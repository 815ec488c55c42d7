// Stand-in for a merged suspend block under its obfuscated name: the Moloco VAST end card's emit
// block (emits the event on the renderer's event flow), and kind 20, which copies a byte channel
// into another and closes it with the source's cause.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.a_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.b_2
import io.ktor.utils.io.m_2
import kotlin.coroutines.Continuation

class l0_2(
    private val first: Any?,
    private val second: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        if (kind != 20) {
            (first as b_2).events.emit(second as a_2)
            return
        }
        val destination = second as m_2
        try {
            destination.write((first as m_2).readAll())
            destination.d(null)
        } catch (e: Throwable) {
            destination.d(e.cause?.cause ?: e)
        }
    }
}
