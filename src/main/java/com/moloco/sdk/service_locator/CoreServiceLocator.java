/*
 * Lazily created core services. Five delegates are built on first access by LazyProvider with
 * indexes 7 to 11. Two getters cast the cached services and errorHandler values to their types.
 */
package com.moloco.sdk.service_locator;

import com.moloco.sdk.internal.error.ErrorReportingService;
import com.moloco.sdk.internal.services.SdkServices;
import com.moloco.sdk.internal.unity_bridge.LazyProvider;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class CoreServiceLocator {
    public static final Lazy sessionProvider$delegate = LazyKt.lazy(new LazyProvider(7));
    public static final Lazy configProvider$delegate = LazyKt.lazy(new LazyProvider(8));
    public static final Lazy services$delegate = LazyKt.lazy(new LazyProvider(9));
    public static final Lazy errorHandler$delegate = LazyKt.lazy(new LazyProvider(10));
    public static final Lazy acmMonitor$delegate = LazyKt.lazy(new LazyProvider(11));

    /**
     * LazyKt.lazy uses synchronized initialisation by default, so concurrent first calls still
     * produce one shared instance.
     */
    public static SdkServices getServices() {
        return (SdkServices) services$delegate.getValue();
    }

    public static ErrorReportingService getErrorHandler() {
        return (ErrorReportingService) errorHandler$delegate.getValue();
    }
}
