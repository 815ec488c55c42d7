package com.velsavio.goliathandroidsdk.event

import com.velsavio.goliathandroidsdk.Goliath
import com.velsavio.goliathandroidsdk.datadog.DatadogEventReporter
import com.velsavio.goliathandroidsdk.event.response.ErrorResponse
import com.velsavio.goliathandroidsdk.event.response.EventCallbacks
import com.velsavio.goliathandroidsdk.event.response.ServerResponse
import com.velsavio.goliathandroidsdk.event.response.SuccessResponse
import com.velsavio.goliathandroidsdk.http.HttpComponents
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Handles the asynchronous response from a bulk send operation.
 * 
 * This coroutine processes the server response, updates the queue state,
 * keeps timed out or server-failed bulks for a later retry, and invokes appropriate callbacks.
 * 
 * @property eventCallbacks The callbacks to notify about the result
 * @property queue The queue instance
 * @property eventKey The key of the bulk being processed
 * @property httpResult The response from the HTTP request
 * @property sourceEvents The names of the events that were in the bulk
 */
internal class QueueHandleResponseCoroutine(
    private val eventCallbacks: EventCallbacks,
    private val queue: Queue,
    private val eventKey: EventKey,
    private val httpResult: HttpComponents.InternalServerResponse,
    private val sourceEvents: Collection<String>
) {

    /**
     * The timeout is cancelled first, then the pending bulk is resolved, then the callbacks and
     * Goliath are notified. The guard skips this step when the timeout has already fired or was
     * already cancelled.
     */
    suspend fun run() {
        // cancel response trigger timeout as soon as we have response
        if (eventCallbacks.isActive && !eventCallbacks.timedOut && !eventCallbacks.cancelled) {
            eventCallbacks.cancelled = true
            eventCallbacks.timeoutJob?.cancel()
            eventCallbacks.timeoutJob = null
        }

        // A bulk that is no longer pending is reported as UnknownError and nothing else is
        // processed. This happens if it was already handled or never registered.
        val pendingBulk = queue.queueData.pendingBulks.remove(eventKey)
        if(pendingBulk == null) {
            eventCallbacks.onResponse?.invoke(ErrorResponse(ErrorResponse.Reason.UnknownError))
            eventCallbacks.onStatus?.invoke("", ErrorResponse.Reason.UnknownError.statusCode)
            Goliath.onTransmissionFailure(ErrorResponse.Reason.UnknownError.statusCode, httpResult.requestBody.orEmpty())
            DatadogEventReporter.sendEvent("queue_failed_to_find_pending_bulk", emptyList())
            return
        }

        // Only timeouts and server errors keep the bulk for a retry. Any other outcome drops it.
        if (httpResult.error == ErrorResponse.Reason.ConnectionTimedOut ||
            httpResult.error == ErrorResponse.Reason.ServerError) {
            queue.queueData.failedBulks.add(pendingBulk)
        }

        //handle pro-active response timeout
        val currentUserId = Goliath.userId
        val wasOriginalUser = currentUserId == pendingBulk.key.userId
        // Precedence is timeout, then user change, then HTTP error. A user switch turns even a
        // successful HTTP result into UserIdOutdated.
        val error = when {
            eventCallbacks.timedOut -> ErrorResponse.Reason.TransmitWithResponseTimeout
            !wasOriginalUser -> ErrorResponse.Reason.UserIdOutdated
            else -> this.httpResult.error
        }

        // The payload is decoded only when queue.shouldRetry(error) is true. Missing or malformed
        // content gives an empty list instead of an exception.
        val shouldRetry = Queue.shouldRetry(queue, error)
        val events = if (shouldRetry) {
            var eventList = try {
                httpResult.content?.let { Json.decodeFromString<ServerResponse>(it).payload }
            } catch (jex: Throwable) {
                null
            }
            eventList = eventList ?: emptyList()
            // Each returned event is tagged with the names of every event sent in the bulk.
            eventList = eventList.map {
                it.sourceEvents = sourceEvents.toSet()
                return@map it
            }
            eventList
        } else emptyList()

        if(error != null) {
            eventCallbacks.onResponse?.invoke(ErrorResponse(error))
            eventCallbacks.onStatus?.invoke("", error.statusCode)
            Goliath.onTransmissionFailure(error.statusCode, httpResult.requestBody.orEmpty())
        } else {
            eventCallbacks.onResponse?.invoke(SuccessResponse(events))
            eventCallbacks.onStatus?.invoke(httpResult.content.orEmpty(), 200)
            Goliath.onTransmissionSuccess(httpResult.content.orEmpty(), httpResult.requestBody.orEmpty())
        }
        
        // This reports the user that owned the bulk, not the current user.
        Goliath.onResponseFromServer(sourceEvents, events, pendingBulk.key.userId)
        // Raw content is forwarded only when at least one payload event was decoded.
        if(events.isNotEmpty()) {
            httpResult.content?.let { Goliath.onResponseFromServer(it) }
        }
    }
}
