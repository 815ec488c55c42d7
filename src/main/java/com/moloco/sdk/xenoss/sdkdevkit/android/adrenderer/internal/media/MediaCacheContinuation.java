package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of MediaCache.cachedFile. cache, initializer and file survive a suspension here because
 * resuming passes null for the other arguments.
 */
public final class MediaCacheContinuation extends ContinuationImpl {

    public Object result;

    public int state;

    public final MediaCache service;

    public MediaCache cache;

    public zj.b_2 initializer;

    public File file;

    public MediaCacheContinuation(MediaCache owner, ContinuationImpl completion) {
        super(completion);
        this.service = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as a resumption of this continuation
        this.state |= Integer.MIN_VALUE;
        return MediaCache.cachedFile(this.service, null, null, this);
    }
}
