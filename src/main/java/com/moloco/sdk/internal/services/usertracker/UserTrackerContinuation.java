/*
 * Carries UserTracker.loadUserData across a suspension. invokeSuspend stores the resumed value,
 * flags state and calls loadUserData with this continuation as its only argument. userId and
 * userData are kept here between steps.
 */
package com.moloco.sdk.internal.services.usertracker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserTrackerContinuation extends ContinuationImpl {

    public Object result;

    public int state;

    public final UserTracker service;

    public Object userId;

    public Object userData;

    public UserTrackerContinuation(UserTracker userTracker, ContinuationImpl completion) {
        super(completion);
        this.service = userTracker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as a resumption of this continuation
        this.state |= Integer.MIN_VALUE;
        return this.service.loadUserData(this);
    }
}
