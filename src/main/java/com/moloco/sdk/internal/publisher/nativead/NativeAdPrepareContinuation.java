/*
 * Continuation for NativeAdService.prepare that keeps state and extra across a suspension; on
 * resume it re-enters prepare with itself and null placeholders and passes back its result.
 */
package com.moloco.sdk.internal.publisher.nativead;

import kotlin.Result;

public final class NativeAdPrepareContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object extra;
    public int label;
    public final NativeAdService owner;
    public Object result;
    public Object state;

    public NativeAdPrepareContinuation(NativeAdService nativeAdService, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = nativeAdService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set on each resume, so prepare picks up at the saved label instead of
        // restarting.
        this.label |= Integer.MIN_VALUE;
        Object outcome = NativeAdService.prepare(this.owner, null, null, null, this);
        // A suspended marker passes through; a finished value is already the Result's underlying value.
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return outcome;
    }
}
