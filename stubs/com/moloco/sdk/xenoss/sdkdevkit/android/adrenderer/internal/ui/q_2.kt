// Stand-in for the Moloco playback controls' effect under its obfuscated name: counts the
// seconds elapsed while the playback state is in progress.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.d_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import runtime.MutableState

class q_2(
    private val state: MutableState,
    private val elapsed: MutableState,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (state.value is d_2) {
            delay(1000L)
            elapsed.value = (elapsed.value as Int) + 1
        }
    }
}
