/*
 * Continuation for NativeAdService.show that keeps state, the request and the response across a
 * suspension; on resume it re-enters show with itself and null placeholders and passes its result
 * back.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.acm.AcmImpressionEvent;
import com.moloco.sdk.internal.publisher.NativeAdResponse;

import kotlin.Result;

public final class NativeAdShowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final NativeAdService owner;
    public int label;
    public Object result;
    public Object state;
    public AcmImpressionEvent request;
    public NativeAdResponse response;

    public NativeAdShowContinuation(NativeAdService nativeAdService, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = nativeAdService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so show continues from the saved label instead of
        // starting again.
        this.label |= Integer.MIN_VALUE;
        Object outcome = NativeAdService.show(this.owner, null, null, null, this);
        // A suspended marker passes through; a finished value is already the Result's underlying value.
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return outcome;
    }
}
