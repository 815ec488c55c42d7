/*
 * A singleton factory that needs no registry; each caller that invokes it gets its own queue, not
 * a shared one.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.work.DownloadPriorityQueue
import kotlin.jvm.functions.Function0

internal object DownloadPriorityQueueProvider : Function0<DownloadPriorityQueue> {
    /**
     * Every call builds a fresh DownloadPriorityQueue, and the object itself holds no state.
     */
    override fun invoke(): DownloadPriorityQueue {
            return DownloadPriorityQueue()
    }
}
