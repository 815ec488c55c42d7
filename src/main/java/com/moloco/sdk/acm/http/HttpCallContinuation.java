package com.moloco.sdk.acm.http;

import kotlin.Result;

/**
 * Keeps the state of a suspended execute call so it can be resumed later.
 */
public final class HttpCallContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final HttpClient owner;
    public int label;
    public Object result;

    public HttpCallContinuation(HttpClient httpClient, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = httpClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit so execute treats this as a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.execute(null, null, this);
        // A suspended marker is passed up as is; a finished value is already the Result's underlying value.
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return outcome;
    }
}
