/*
 * Assembles InitializeSDK from the SDK dispatchers, the local config file reader and seven
 * initialize-state tasks, each fetched from the registry when invoke runs. Several of those types
 * also have factories in this package, such as InitializeStateConfigFactory and
 * InitializeStateLoadWebFactory, which resolve further dependencies of their own, so one call here
 * can reach many registry entries.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.domain.task.InitializeSDK
import com.unity3d.services.core.domain.task.InitializeStateComplete
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateCreate
import com.unity3d.services.core.domain.task.InitializeStateError
import com.unity3d.services.core.domain.task.InitializeStateLoadCache
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateReset

import kotlin.jvm.functions.Function0

internal class InitializeSDKFactory(
    private val registry: ServicesRegistry,
) : Function0<InitializeSDK> {

    /**
     * Arguments are named and evaluated in the order written, so reset, error, config, create,
     * load-cache, load-web and complete are looked up in that order; this fixes lookup order only
     * and says nothing about how InitializeSDK uses them.
     */
    override fun invoke(): InitializeSDK {
        return InitializeSDK(
            dispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
            configFileFromLocalStorage = registry.resolveService(ServiceKey("", ConfigFileFromLocalStorage::class)),
            initializeStateReset = registry.resolveService(ServiceKey("", InitializeStateReset::class)),
            initializeStateError = registry.resolveService(ServiceKey("", InitializeStateError::class)),
            initializeStateConfig = registry.resolveService(ServiceKey("", InitializeStateConfig::class)),
            initializeStateCreate = registry.resolveService(ServiceKey("", InitializeStateCreate::class)),
            initializeStateLoadCache = registry.resolveService(ServiceKey("", InitializeStateLoadCache::class)),
            initializeStateLoadWeb = registry.resolveService(ServiceKey("", InitializeStateLoadWeb::class)),
            initializeStateComplete = registry.resolveService(ServiceKey("", InitializeStateComplete::class)),
        )
    }
}
