/*
 * Continuation for NativeAdService.load that holds adUnitId, the ad, requestData and the label
 * across a suspension; on resume it returns load's result directly, suspended marker included.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.moloco.sdk.acm.AcmImpressionEvent;

public final class NativeAdLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public String adUnitId;
    public final NativeAdService owner;
    public NativeAdService nativeAd;
    public int label;
    public AcmImpressionEvent requestData;
    public Object result;

    public NativeAdLoadContinuation(NativeAdService nativeAdService, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = nativeAdService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption from the saved label.
        this.label |= Integer.MIN_VALUE;
        return NativeAdService.load(this.owner, null, 0L, this);
    }
}
