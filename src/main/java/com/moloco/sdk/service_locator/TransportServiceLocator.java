/*
 * Lazily created transport services from LocatorProvider with indexes 1 to 4. getTransportClient
 * and getPersistentTransport cast two of them.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.acm.http.HttpEngine;
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentTransport;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class TransportServiceLocator {

    public static final Lazy transportClient$delegate = LazyKt.lazy(new LocatorProvider(1));

    /**
     * transportQueue has no getter; EventsServiceLocator reads the delegate directly and casts its
     * value to TransportQueue.
     */
    public static final Lazy transportQueue$delegate = LazyKt.lazy(new LocatorProvider(2));

    public static final Lazy transportRetry$delegate = LazyKt.lazy(new LocatorProvider(3));

    public static final Lazy persistentTransport$delegate = LazyKt.lazy(new LocatorProvider(4));

    public static HttpEngine getTransportClient() {
        return (HttpEngine) transportClient$delegate.getValue();
    }

    public static PersistentTransport getPersistentTransport() {
        return (PersistentTransport) persistentTransport$delegate.getValue();
    }
}
