package com.moloco.sdk.internal.publisher.nativead.parser;

import com.moloco.sdk.internal.publisher.nativead.model.NativeVastModel;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastController;

/**
 * Keeps model, vastResponse and timeout across a suspension of NativeAdParser.parseNativeVast.
 */
public final class NativeAdVastParseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public NativeVastModel model;
    public VastController vastResponse;
    public Object result;
    public long timeout;

    public NativeAdVastParseContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit so NativeAdParser.parseNativeVast resumes from the saved label.
        this.label |= Integer.MIN_VALUE;
        return NativeAdParser.parseNativeVast(null, null, 0L, this);
    }
}
