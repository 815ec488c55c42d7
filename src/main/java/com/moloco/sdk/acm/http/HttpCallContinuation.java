package com.moloco.sdk.acm.http;

import kotlin.Result;

/**
 * Keeps the state of a suspended execute call so it can be resumed later.
 */
public final class HttpCallContinuation extends wk.c_2 {
    public final HttpClient owner;
    public int label;
    public Object result;

    public HttpCallContinuation(HttpClient httpClient, wk.c_2 completion) {
        super(completion);
        this.owner = httpClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit so execute treats this as a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.execute(null, null, this);
        // A suspended marker is passed up as is; any finished value is boxed in Result.
        if (outcome == vk.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new Result(outcome);
    }
}
