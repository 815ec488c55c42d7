package com.moloco.sdk.acm.http;

import ck.w_2;

import kotlin.Result;

/**
 * Keeps the state of a suspended executeWithRetry call; delegate and request hold values that must
 * survive between retries.
 */
public final class HttpRetryContinuation extends wk.c_2 {
    public HttpClient delegate;
    public final HttpClient owner;
    public w_2 request;
    public Object result;
    public int label;

    public HttpRetryContinuation(HttpClient httpClient, wk.c_2 completion) {
        super(completion);
        this.owner = httpClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit so executeWithRetry treats this as a resume of the saved label.
        this.label |= Integer.MIN_VALUE;
        Object outcome;
        outcome = this.owner.executeWithRetry(0L, null, null, this);
        // A suspended marker passes through unchanged; a finished value is boxed in Result.
        if (outcome == vk.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
