/*
 * Carries EventsTracker.trackEvent across suspensions. invokeSuspend saves the resumed value in
 * result and calls trackEvent again with 0L, null and itself. The eventStore, eventPayload, the
 * three batch fields and timeoutMillis hold what trackEvent continues from, because none of it
 * comes back through the arguments.
 */
package com.moloco.sdk.internal.services.events;

import com.moloco.sdk.EventMessage;

import io.bidmachine.e1_2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventTrackingContinuation extends ContinuationImpl {

    public Object result;

    public int state;

    public final EventsTracker service;

    public EventsTracker eventStore;

    public e1_2 eventPayload;

    public EventMessage batch;

    public EventMessage sentBatch;

    public EventMessage retryBatch;

    public long timeoutMillis;

    public EventTrackingContinuation(EventsTracker eventsTracker, ContinuationImpl completion) {
        super(completion);
        this.service = eventsTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as a resumption of this continuation
        this.state |= Integer.MIN_VALUE;
        return this.service.trackEvent(0L, null, this);
    }
}
