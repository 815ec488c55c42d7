package com.velsavio.goliathandroidsdk.event.response

import kotlinx.coroutines.Job

/**
 * The callbacks of one sent event and the state of its optional delivery timeout.
 *
 * @param responseCallback Receives the GoliathResponse.
 * @param legacyResponseCallback Receives the response content (or "") and the status code.
 * @param deliveryTimeout Milliseconds after which a TransmitWithResponseTimeout is reported when no
 * response arrived; null for no timeout.
 */
class EventCallbacks(
    responseCallback: ((GoliathResponse) -> Unit)? = null,
    legacyResponseCallback: ((status: String, code: Int) -> Unit)? = null,
    deliveryTimeout: Long? = null
) {
    val onResponse = responseCallback
    val onStatus = legacyResponseCallback

    /** True when a delivery timeout is set. */
    val isActive = deliveryTimeout != null
    val timeoutMillis = deliveryTimeout ?: 0L

    var timeoutJob: Job? = null
    var timedOut = false
    var cancelled = false
}
