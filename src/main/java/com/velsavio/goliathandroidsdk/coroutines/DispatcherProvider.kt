package com.velsavio.goliathandroidsdk.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers the SDK runs its work on: background work, disk and network io, and the main
 * thread for callbacks. Background work runs one task at a time, since the queue and the content
 * router keep their state in plain collections.
 */
class DispatcherProvider {
    fun background(): CoroutineDispatcher = background

    fun io(): CoroutineDispatcher = Dispatchers.IO

    fun main(): CoroutineDispatcher = Dispatchers.Main

    private companion object {
        val background = Dispatchers.Default.limitedParallelism(1)
    }
}
