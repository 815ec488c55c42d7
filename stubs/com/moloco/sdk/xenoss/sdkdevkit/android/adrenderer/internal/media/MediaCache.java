// Stand-in for the Moloco media cache and downloader: cachedFile answers the cached file of a URL,
// downloading it first through download when missing. Written as the SDK's suspend functions over
// their continuations; downloads run on the IO dispatcher.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import io.ktor.utils.io.m_2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import zj.b_2;

public class MediaCache {
    public final File cacheDir;

    public MediaCache(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public static Object cachedFile(MediaCache owner, String url, b_2 initializer, Continuation continuation) {
        MediaCacheContinuation c = continuation instanceof MediaCacheContinuation && (((MediaCacheContinuation) continuation).state & Integer.MIN_VALUE) != 0 ? (MediaCacheContinuation) continuation : new MediaCacheContinuation(owner, (ContinuationImpl) continuation);
        if (c.state != 0) {
            c.state -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(c.result);
            return c.file;
        }
        c.cache = owner;
        c.initializer = initializer != null ? initializer : new b_2(owner.cacheDir);
        c.file = new File(c.initializer.init(), Integer.toHexString(url.hashCode()));
        if (c.file.exists()) {
            return c.file;
        }
        c.state = 1;
        if (download(owner, url, c.file, c) == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        return c.file;
    }

    public static Object download(MediaCache owner, String url, File file, Continuation continuation) {
        MediaDownloadContinuation c = continuation instanceof MediaDownloadContinuation && (((MediaDownloadContinuation) continuation).state & Integer.MIN_VALUE) != 0 ? (MediaDownloadContinuation) continuation : new MediaDownloadContinuation(owner, (ContinuationImpl) continuation);
        if (c.state != 0) {
            c.state -= Integer.MIN_VALUE;
            ResultKt.throwOnFailure(c.result);
            c.channel = (m_2) c.result;
            return c.file;
        }
        c.cache = owner;
        c.file = file;
        c.state = 1;
        Object channel = BuildersKt.withContext(Dispatchers.getIO(), (Function2) (scope, k) -> {
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                in.transferTo(out);
                return new m_2(in);
            } catch (IOException e) {
                file.delete();
                throw new RuntimeException(e);
            }
        }, c);
        if (channel == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return channel;
        }
        c.channel = (m_2) channel;
        return file;
    }
}
