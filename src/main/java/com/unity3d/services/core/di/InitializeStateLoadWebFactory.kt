/*
 * Wires InitializeStateLoadWeb with the SDK dispatchers, the network-error state and an
 * HttpClient, each looked up in the registry when invoke is called.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.network.core.HttpClient

import kotlin.jvm.functions.Function0

internal class InitializeStateLoadWebFactory(
    private val registry: ServicesRegistry,
) : Function0<InitializeStateLoadWeb> {

    /**
     * The HttpClient comes from the registry rather than being built here, so this factory does
     * not choose which client is used.
     */
    override fun invoke(): InitializeStateLoadWeb {
        return InitializeStateLoadWeb(
            dispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            initializeStateNetworkError = registry.resolveService(ServiceKey("", InitializeStateNetworkError::class)),
            httpClient = registry.resolveService(ServiceKey("", HttpClient::class)),
        )
    }
}
