// Stand-in for a merged suspend lambda: kind 6 runs a gesture block and calls back.
package com.moloco.sdk.internal.ilrd

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import blocks.GestureBlock
import callbacks.Callback
import handlers.GestureHandler
import input.PointerScope

class ScopedBlock(
    @JvmField val handler: GestureHandler,
    @JvmField val scope: PointerScope,
    @JvmField val block: GestureBlock,
    @JvmField val callback: Callback,
    completion: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? {
        handler.gestures++
        block.onGesture(handler, scope)
        callback.call()
        return Unit
    }
}
