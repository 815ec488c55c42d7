/*
 * Serializes an event batch to protobuf bytes and hands it to the HTTP client's retrying call for
 * the configured endpoint.
 */
package com.moloco.sdk.internal.services.events;

import com.moloco.sdk.EventMessage;
import com.moloco.sdk.acm.http.HttpClient;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * Posts event batches to the events endpoint, retrying once after a second when a post fails.
 */
public final class EventSender {
    public static final long RETRY_DELAY_MILLIS = 1000L;
    public final HttpClient client;
    public final String url;

    public EventSender(HttpClient client, String url) {
        this.client = client;
        this.url = url;
    }

    /**
     * Suspends until the batch is posted; answers the underlying value of a Result: the status, or a
     * failure.
     */
    public Object send(EventMessage batch, Continuation continuation) {
        // Without an endpoint, a failure is returned and the client is never called.
        if (this.url == null) {
            return ResultKt.createFailure(new IllegalStateException("No events endpoint set"));
        }
        // The 1,000 ms retry delay goes to the client with the batch's bytes.
        return this.client.executeWithRetry(RETRY_DELAY_MILLIS, this.url, batch.toByteArray(), continuation);
    }
}
