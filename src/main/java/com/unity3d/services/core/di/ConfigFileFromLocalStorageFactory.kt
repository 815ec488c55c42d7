/*
 * Creates a ConfigFileFromLocalStorage holding the SDK dispatchers taken from the registry;
 * InitializeSDKFactory requests this same type from the registry as one of its inputs.
 */
package com.unity3d.services.core.di

import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage

import kotlin.jvm.functions.Function0

internal class ConfigFileFromLocalStorageFactory(
    private val registry: ServicesRegistry,
) : Function0<ConfigFileFromLocalStorage> {

    override fun invoke(): ConfigFileFromLocalStorage {
        return ConfigFileFromLocalStorage(
            dispatchers = registry.resolveService(ServiceKey("", ISDKDispatchers::class)),
        )
    }
}
