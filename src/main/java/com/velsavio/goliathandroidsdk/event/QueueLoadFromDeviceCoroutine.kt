/*
 * Restores the queue's saved state from device storage, merges in the bulks that were queued,
 * failed or pending in memory meanwhile, makes the merged data the queue's state and then flushes
 * the queue.
 */
package com.velsavio.goliathandroidsdk.event

import com.velsavio.goliathandroidsdk.event.Queue.QueueData
import com.velsavio.goliathandroidsdk.storage.DeviceStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.serialization.decodeFromString

internal class QueueLoadFromDeviceCoroutine(private val queue: Queue) {

    internal class QueueLoadFromDeviceContentCoroutine {
        suspend fun load() = DeviceStorage.load("queueData")
    }

    suspend fun run(scope: CoroutineScope) {
        val fromDisk = scope.async(queue.dispatchers.io()) {
            QueueLoadFromDeviceContentCoroutine().load()
        }.let {
            try {
                // A missing stored value fails on the !! and, like a decode error, lands in the
                // catch, so loading starts from an empty QueueData.
                queue.json.decodeFromString<QueueData>(it.await()!!)
            } catch (cause: Throwable) {
                QueueData()
            }
        }.also {
            //deal with merging the disk version and the ram version
            queue.queueData.queuedBulks.forEach { entry ->
                it.queuedBulks.getOrPut(entry.key) { entry.value }.addAll(entry.value)
            }
            queue.queueData.failedBulks.forEach { entry ->
                it.failedBulks.add(entry)
            }
            queue.queueData.pendingBulks.forEach { entry ->
                it.pendingBulks.getOrPut(entry.key) { entry.value }.addAll(entry.value)
            }
        }
        //replace the disk version into ram
        queue.queueData = fromDisk
        // Flushing comes after the swap, so it works on the merged data.
        queue.flush()
    }
}
