/*
 * Serializes the queue's data to JSON, swaps in an empty QueueData, then writes the JSON to device
 * storage under "queueData" on the IO dispatcher.
 */
package com.velsavio.goliathandroidsdk.event

import com.velsavio.goliathandroidsdk.storage.DeviceStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString

class SaveToDeviceAction(
    private val scope: CoroutineScope,
    private val queue: Queue
) {

    fun execute() {
        val eventsData = queue.json.encodeToString(queue.queueData)
        // Reset state
        queue.queueData = Queue.QueueData()

        scope.launch(queue.dispatchers.io()) {
            DeviceStorage.save(eventsData, "queueData")
        }
    }
}
