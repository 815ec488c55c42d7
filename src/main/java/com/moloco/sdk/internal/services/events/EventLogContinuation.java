/*
 * Carries EventsTracker.logEvent across a suspension. invokeSuspend stores the resumed value in
 * result, flags state and calls logEvent again with 0L, two nulls and itself. Anything logEvent
 * needs after resuming, such as eventName, therefore has to live in these fields.
 */
package com.moloco.sdk.internal.services.events;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EventLogContinuation extends ContinuationImpl {

    public Object result;

    public int state;

    public final EventsTracker service;

    public String eventName;

    public EventLogContinuation(EventsTracker eventsTracker, ContinuationImpl completion) {
        super(completion);
        this.service = eventsTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as a resumption of this continuation
        this.state |= Integer.MIN_VALUE;
        return this.service.logEvent(0L, null, null, this);
    }
}
