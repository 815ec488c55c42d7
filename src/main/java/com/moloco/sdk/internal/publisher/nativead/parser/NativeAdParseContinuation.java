/*
 * On resume, stores the result, flags the label and re-enters NativeAdParser.parseNativeAd with
 * itself, returning whatever it gives back.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import com.moloco.sdk.internal.publisher.nativead.model.NativeAdModel;

/**
 * Keeps model across a suspension of NativeAdParser.parseNativeAd.
 */
public final class NativeAdParseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public NativeAdModel model;
    public Object result;

    public NativeAdParseContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit so parseNativeAd resumes from the saved label.
        this.label |= Integer.MIN_VALUE;
        return NativeAdParser.parseNativeAd(null, null, this);
    }
}
