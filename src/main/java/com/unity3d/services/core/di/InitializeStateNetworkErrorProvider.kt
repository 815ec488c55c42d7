/*
 * Builds an InitializeStateNetworkError on every invoke and is registered as a factory. Its
 * ISDKDispatchers is the single SDKDispatchers that ServiceProvider builds around
 * "default_dispatcher".
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateNetworkError

/**
 * Takes the whole ISDKDispatchers set rather than a single named CoroutineDispatcher.
 */
internal class InitializeStateNetworkErrorProvider(
    private val registry: ServicesRegistry,
) : Function0<InitializeStateNetworkError> by { 
   InitializeStateNetworkError(registry.resolveService(ServiceKey("", ISDKDispatchers::class)))
}
