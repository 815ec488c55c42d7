/*
 * Continuation object for HttpClient.executeWithRetry: its fields hold the delegate, the request
 * and the label across a suspension, and invokeSuspend re-enters executeWithRetry with itself,
 * passing zero and nulls as placeholder arguments.
 */
package com.moloco.sdk.acm.http;

import ck.w_2;

import kotlin.Result;

public final class HttpRetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public HttpClient delegate;
    public final HttpClient owner;
    public w_2 request;
    public Object result;
    public int label;

    public HttpRetryContinuation(HttpClient httpClient, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = httpClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so executeWithRetry continues from the saved label
        // instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        Object outcome;
        outcome = this.owner.executeWithRetry(0L, null, null, this);
        // A suspended marker passes through unchanged; a finished value is already the Result's underlying value.
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return outcome;
    }
}
