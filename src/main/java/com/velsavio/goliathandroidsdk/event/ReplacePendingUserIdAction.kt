/*
 * Moves every queued bulk keyed to the pending user id over to the real user id, then flushes the
 * queue.
 */
package com.velsavio.goliathandroidsdk.event

import com.velsavio.goliathandroidsdk.Goliath

class ReplacePendingUserIdAction(private val queue: Queue) {

    fun execute() {
        // filter builds a separate map, so the loop below can change queuedBulks without iterating
        // it.
        val pendingUseridBulks = queue.queueData.queuedBulks.filter { it.key.userId == Goliath.pendingUserId }

        // Re-key bulks queued before the user id was known
        pendingUseridBulks.forEach {
            // Removal uses the key while it still holds the old userId, so the map can still find
            // the entry.
            queue.queueData.queuedBulks.remove(it.value.key)
            it.value.key.userId = Goliath.userId
            queue.queueData.queuedBulks[it.value.key] = it.value
        }

        queue.flush()
    }
}
