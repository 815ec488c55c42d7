package com.velsavio.goliathandroidsdk.event

import com.velsavio.goliathandroidsdk.event.response.EventCallbacks
import com.velsavio.goliathandroidsdk.http.HttpComponents
import kotlinx.coroutines.launch

/**
 * Callback handler for HTTP response from bulk send operations.
 * 
 * This class is called when the HTTP response is received from a bulk send request.
 * It launches a coroutine to process the response asynchronously and then flushes
 * the queue.
 * 
 * @property queue The queue instance for state management and coroutine scope
 * @property pendingBulk The bulk that was sent and is awaiting its response
 * @property responseCallbacks The callbacks from the original request
 */
internal class QueueHttpResponseHandler(
    private val queue: Queue,
    private val pendingBulk: Bulk,
    private val responseCallbacks: EventCallbacks
) : (HttpComponents.InternalServerResponse) -> Unit {

    override fun invoke(response: HttpComponents.InternalServerResponse) {
        // The key and event names are captured before launching, so the coroutine works on a
        // snapshot.
        val eventKey = pendingBulk.identifier
        val sourceEvents = pendingBulk.events.map { it.name }.toSet()
        queue.scope.launch {
            QueueHandleResponseCoroutine(
                responseCallbacks, 
                queue, 
                eventKey, 
                response, 
                sourceEvents
            ).run()
        }
        // This does not wait for the launched handling to finish, so the pending bulk may still be
        // registered when the flush runs.
        queue.flush()
    }
}
