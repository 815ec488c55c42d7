/*
 * Lazily created storage-side services: seven delegates built by LazyProvider with indexes 14 to
 * 20. getStorage and getNetwork cast two of them. EventsServiceLocator reads storage, network and
 * settingsStore when it builds an EventsTracker.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.services.NetworkService;
import com.moloco.sdk.internal.services.StorageService;
import com.moloco.sdk.internal.unity_bridge.LazyProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class StorageServiceLocator {
    public static final Lazy storage$delegate = LazyKt.lazy(new LazyProvider(14));
    public static final Lazy network$delegate = LazyKt.lazy(new LazyProvider(15));
    public static final Lazy eventsCache$delegate = LazyKt.lazy(new LazyProvider(16));
    public static final Lazy settingsStore$delegate = LazyKt.lazy(new LazyProvider(17));
    public static final Lazy sessionStore$delegate = LazyKt.lazy(new LazyProvider(18));
    public static final Lazy deviceInfo$delegate = LazyKt.lazy(new LazyProvider(19));
    public static final Lazy clock$delegate = LazyKt.lazy(new LazyProvider(20));

    /**
     * The first read creates the instance; every later caller shares it.
     */
    public static StorageService getStorage() {
        return (StorageService) storage$delegate.getValue();
    }

    public static NetworkService getNetwork() {
        return (NetworkService) network$delegate.getValue();
    }
}
