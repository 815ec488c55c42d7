/*
 * Sends one event right away as a single-event bulk under the given key, passing the caller's
 * callbacks on to sendBulk.
 */
package com.velsavio.goliathandroidsdk.event

import com.velsavio.goliathandroidsdk.event.response.EventCallbacks

internal class QueuePostImmediatelyCoroutine(
    private val queue: Queue,
    private val bulkKey: BulkKey,
    private val responseCallbacks: EventCallbacks,
    private val event: Content
) {
    suspend fun run() {
        val bulk = Bulk(bulkKey)
        bulk.add(event)
        queue.sendBulk(bulk, responseCallbacks)
    }
}
