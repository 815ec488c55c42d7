/*
 * Builds InitializeStateConfig from the SDK dispatchers and an InitializeStateConfigWithLoader,
 * both resolved from the registry on every invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader

import kotlin.jvm.functions.Function0

internal class InitializeStateConfigFactory(
    private val registry: ServicesRegistry,
) : Function0<InitializeStateConfig> {

    /**
     * The loader dependency has its own factory in this package, which needs four more lookups of
     * its own.
     */
    override fun invoke(): InitializeStateConfig {
        return InitializeStateConfig(
            dispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            initializeStateConfigWithLoader = registry.resolveService(ServiceKey("", InitializeStateConfigWithLoader::class)),
        )
    }
}
