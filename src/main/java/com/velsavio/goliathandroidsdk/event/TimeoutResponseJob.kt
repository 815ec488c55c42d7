/*
 * Waits for the response's timeout, then, unless the response was cancelled or already timed out,
 * reports a transmit timeout through both callbacks and marks it timed out.
 */
package com.velsavio.goliathandroidsdk.event

import com.velsavio.goliathandroidsdk.event.response.ErrorResponse
import com.velsavio.goliathandroidsdk.event.response.EventCallbacks
import kotlinx.coroutines.delay

class TimeoutResponseJob(private val response: EventCallbacks) {

    suspend fun execute() {
        delay(response.timeoutMillis)

        if (!response.timedOut && !response.cancelled) {
            response.onResponse?.invoke(
                ErrorResponse(
                    ErrorResponse.Reason.TransmitWithResponseTimeout
                )
            )
            // onStatus gets an empty body plus the timeout reason's status code.
            response.onStatus?.invoke("", ErrorResponse.Reason.TransmitWithResponseTimeout.statusCode)
            // A later run of this job sees timedOut and reports nothing again.
            response.timedOut = true
            response.timeoutJob = null
        }
    }
}
