/*
 * Schedules a queue post after 5 seconds, keeping at most one waiting delivery job.
 */
package com.velsavio.goliathandroidsdk.event

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SchedulePostAction(private val queue: Queue) {

    fun execute() {
        if (queue.deliveryJob == null || queue.deliveryJob!!.isCompleted) {
            queue.deliveryJob = queue.scope.launch {
                delay(5000L)
                // Launched in queue.scope rather than as a child, so deliveryJob completes after
                // the delay and a new post can be scheduled.
                queue.scope.launch {
                    QueuePostCoroutine(queue).run()
                }
            }
        }
    }
}
