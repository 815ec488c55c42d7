/*
 * Produces a SetInitializationState implementation, CommonSetInitializationState, from the session
 * repository and SDK properties manager resolved out of the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonSetInitializationState
import com.unity3d.ads.core.domain.SetInitializationState

internal class SetInitializationStateProvider(private val registry: ServicesRegistry) :
    () -> SetInitializationState {
    override fun invoke(): SetInitializationState {
        // Resolution happens inside invoke, so both services must be registered before this
        // provider is first called.
        return CommonSetInitializationState(
            registry.resolveService(ServiceKey("", SessionRepository::class)),
            registry.resolveService(ServiceKey("", SDKPropertiesManager::class))
        )
    }
}
