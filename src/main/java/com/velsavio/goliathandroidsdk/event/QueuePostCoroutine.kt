/*
 * Picks one bulk and sends it with empty callbacks: the last failed bulk comes first, and the
 * eviction picker is used only when no failed bulk exists.
 */
package com.velsavio.goliathandroidsdk.event

import com.velsavio.goliathandroidsdk.Goliath
import com.velsavio.goliathandroidsdk.event.response.EventCallbacks

internal class QueuePostCoroutine(private val queue: Queue) {

    internal class QueueEvictionPicker(private val queue: Queue): (Int) -> Bulk?  {
        override fun invoke(index: Int): Bulk? {
            // Skips bulks of the pending user and takes the one with the smallest contentAge; with
            // none left, nothing is sent.
            val lastUpdated = queue.queueData.queuedBulks.filter { it.value.key.userId != Goliath.pendingUserId }.minByOrNull { it.value.contentAge }?.value ?: return null
            val evictedbulk = when {
                lastUpdated.events.isEmpty() -> null
                queue.batchSize <= 0 -> null
                // Example: batchSize 50 and 120 events gives a new bulk of the first 50, leaves 70
                // queued, and resets contentAge to their earliest timeCreated.
                lastUpdated.events.size > queue.batchSize -> {
                    val newBulk = Bulk(lastUpdated.key)

                    lastUpdated.events.subList(0, queue.batchSize).forEach {
                        newBulk.add(it)
                    }
                    lastUpdated.events.subList(0,queue.batchSize).clear()
                    lastUpdated.contentAge = lastUpdated.events.minByOrNull { it.timeCreated }?.timeCreated ?: 0
                    newBulk
                }
                else -> {
                    lastUpdated
                }
            }

            // Only a bulk sent whole leaves queuedBulks.
            if(evictedbulk == lastUpdated)
                queue.queueData.queuedBulks.remove(lastUpdated.key)
            return evictedbulk
        }

    }
    suspend fun run() {
        val bulk = queue.queueData.failedBulks.run {
            // An empty list gives index -1, which calls the picker; a null pick ends the run.
            elementAtOrElse(size - 1, QueueEvictionPicker(queue)) ?: return
        }
        queue.queueData.failedBulks.remove(bulk)
        queue.sendBulk(bulk, EventCallbacks(null, null))
    }
}
