package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import java.io.File;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of s4.l_2.d. cache, initializer and file survive a suspension here because
 * resuming passes null for the other arguments.
 */
public final class MediaCacheContinuation extends ContinuationImpl {

    public Object result;

    public int state;

    public final s4.l_2 service;

    public s4.l_2 cache;

    public zj.b_2 initializer;

    public File file;

    public MediaCacheContinuation(s4.l_2 owner, ContinuationImpl completion) {
        super(completion);
        this.service = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as a resumption of this continuation
        this.state |= Integer.MIN_VALUE;
        return s4.l_2.d(this.service, null, null, this);
    }
}
