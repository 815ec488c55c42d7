/*
 * On resume, stores the result, flags the label and re-enters NativeAdParser.parseBidResponse with
 * itself, returning its result or suspended marker as is.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import java.util.List;

/**
 * Keeps items, state and timeout across a suspension of NativeAdParser.parseBidResponse.
 */
public final class NativeAdListParseContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public List items;
    public Object result;
    public Object state;
    public long timeout;

    public NativeAdListParseContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit so parseBidResponse resumes from the saved label.
        this.label |= Integer.MIN_VALUE;
        return NativeAdParser.parseBidResponse(null, null, 0L, this);
    }
}
