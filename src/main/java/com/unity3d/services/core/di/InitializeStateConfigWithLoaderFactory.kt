/*
 * Constructs InitializeStateConfigWithLoader from four registry lookups: the dispatchers, the
 * network-error state, token storage and the metrics sender.
 */
package com.unity3d.services.core.di

import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.request.metrics.SDKMetricsSender

import kotlin.jvm.functions.Function0

internal class InitializeStateConfigWithLoaderFactory(
    private val registry: ServicesRegistry,
) : Function0<InitializeStateConfigWithLoader> {

    /**
     * InitializeStateNetworkError is also requested by InitializeStateLoadWebFactory; whether both
     * receive the same instance depends on how the registry stores that entry, not on this code.
     */
    override fun invoke(): InitializeStateConfigWithLoader {
        return InitializeStateConfigWithLoader(
            dispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            initializeStateNetworkError = registry.resolveService(ServiceKey("", InitializeStateNetworkError::class)),
            tokenStorage = registry.resolveService(ServiceKey("", TokenStorage::class)),
            sdkMetricsSender = registry.resolveService(ServiceKey("", SDKMetricsSender::class)),
        )
    }
}
