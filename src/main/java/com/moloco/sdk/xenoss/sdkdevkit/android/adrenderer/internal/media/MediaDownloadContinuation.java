package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import java.io.File;
import java.io.IOException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of MediaCache.download. Resuming calls download with null arguments, so cache, file and channel
 * must persist in these fields.
 */
public final class MediaDownloadContinuation extends ContinuationImpl {

    public Object result;

    public int state;

    public final MediaCache service;

    public MediaCache cache;

    public File file;

    public io.ktor.utils.io.m_2 channel;

    public MediaDownloadContinuation(MediaCache owner, ContinuationImpl completion) {
        super(completion);
        this.service = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the call as a resumption of this continuation
        this.state |= Integer.MIN_VALUE;
        return MediaCache.download(this.service, null, null, this);
    }
}
