/*
 * Continuation for NativeAdService.parse: on resume it stores the resumed value and re-enters
 * parse with itself and null placeholder arguments, returning parse's result or its suspended
 * marker unchanged.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.Result;

public final class NativeAdContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final NativeAdService owner;
    public int label;
    public Object result;

    public NativeAdContinuation(NativeAdService nativeAdService, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = nativeAdService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells parse that this call resumes the saved label rather than
        // starting fresh.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.parse(null, null, null, this);
        // A suspended marker passes through; a finished value is already the Result's underlying value.
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return outcome;
    }
}
