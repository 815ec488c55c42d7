/*
 * Lazily built singletons for ad rendering, each created by a LazyProvider or LocatorProvider on
 * its first getValue and reused after that. EventsServiceLocator reads renderCache and renderPool
 * from here.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.ServicesHolder;
import com.moloco.sdk.internal.unity_bridge.LazyProvider;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRenderer;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class AdRenderServiceLocator {

    public static final Lazy servicesHolder$delegate = LazyKt.lazy(new LazyProvider(26));

    public static final Lazy renderPool$delegate = LazyKt.lazy(new LazyProvider(27));

    public static final Lazy renderCache$delegate = LazyKt.lazy(new LazyProvider(28));

    public static final Lazy renderQueue$delegate = LazyKt.lazy(new LazyProvider(29));

    public static final Lazy renderFactory$delegate = LazyKt.lazy(new LocatorProvider(0));

    /**
     * Builds a new AdRenderer on every call instead of caching one in a delegate.
     */
    public static AdRenderer createAdRenderer() {
        return new AdRenderer(a.b_2.d(null));
    }

    /**
     * The first call runs LazyProvider(26); later calls return the same holder.
     */
    public static ServicesHolder getServices() {
        return (ServicesHolder) servicesHolder$delegate.getValue();
    }
}
