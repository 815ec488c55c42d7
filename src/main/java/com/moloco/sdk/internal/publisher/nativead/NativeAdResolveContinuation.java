/*
 * Continuation for NativeAdService.resolve: on resume it flags the label and re-enters resolve
 * with itself, returning its result directly.
 */
package com.moloco.sdk.internal.publisher.nativead;

public final class NativeAdResolveContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public final NativeAdService owner;
    public Object result;

    public NativeAdResolveContinuation(NativeAdService nativeAdService, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = nativeAdService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Zero and null only fill the argument slots on resume.
        long nanos = 0L;
        return this.owner.resolve(null, nanos, this);
    }
}
