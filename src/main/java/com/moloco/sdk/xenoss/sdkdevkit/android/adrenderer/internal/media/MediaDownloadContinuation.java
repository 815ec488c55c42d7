package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import java.io.File;
import java.io.IOException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of s4.l_2.x. Resuming calls x with null arguments, so cache, file and channel
 * must persist in these fields.
 */
public final class MediaDownloadContinuation extends ContinuationImpl {

    public Object result;

    public int state;

    public final s4.l_2 service;

    public s4.l_2 cache;

    public File file;

    public io.ktor.utils.io.m_2 channel;

    public MediaDownloadContinuation(s4.l_2 owner, ContinuationImpl completion) {
        super(completion);
        this.service = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as a resumption of this continuation
        this.state |= Integer.MIN_VALUE;
        return s4.l_2.x(this.service, null, null, this);
    }
}
