/*
 * Lazy media cache and downloader delegates. getMediaCache returns the value of the first delegate
 * cast to MediaConfig, so that delegate yields configuration rather than a cache object.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.unity_bridge.LazyProvider;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class MediaServiceLocator {
    public static final Lazy mediaCache$delegate = LazyKt.lazy(new LazyProvider(24));
    public static final Lazy mediaDownloader$delegate = LazyKt.lazy(new LazyProvider(25));

    public static MediaConfig getMediaCache() {
        return (MediaConfig) mediaCache$delegate.getValue();
    }
}
