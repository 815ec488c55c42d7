/*
 * Continuation for NativeAdService.fetch that keeps state, the bid model and the response across a
 * suspension; on resume it re-enters fetch with itself and returns what fetch gives back.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.internal.ortb.model.OrtbBid;
import com.moloco.sdk.internal.publisher.NativeAdResponse;

import kotlin.Result;

public final class NativeAdFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final NativeAdService owner;
    public int label;
    public Object result;
    public Object state;
    public OrtbBid model;
    public NativeAdResponse response;

    public NativeAdFetchContinuation(NativeAdService nativeAdService, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = nativeAdService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so fetch continues at the saved label.
        this.label |= Integer.MIN_VALUE;
        // Zero fills the nanos slot on resume, just as the nulls fill the other slots.
        long nanos = 0L;
        Object outcome = this.owner.fetch(null, null, null, nanos, this);
        // A suspended marker passes through; a finished value is already the Result's underlying value.
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return outcome;
    }
}
