/*
 * SDK-wide shared state. It has a volatile sdk field and lazy delegates for the app context,
 * thread pool and dispatcher.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.SdkState;
import com.moloco.sdk.internal.unity_bridge.LazyProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SdkServiceLocator {

    /**
     * Volatile, so a state written on one thread is seen by readers on other threads without
     * locking.
     */
    public static volatile SdkState sdk;

    public static final SdkServiceLocator INSTANCE = new SdkServiceLocator();

    public static final Lazy appContext$delegate = LazyKt.lazy(new LazyProvider(21));

    public static final Lazy threadPool$delegate = LazyKt.lazy(new LazyProvider(22));

    public static final Lazy dispatcher$delegate = LazyKt.lazy(new LazyProvider(23));
}
