/*
 * Registry factory exposing CommonAwaitInitialization as AwaitInitialization; the lambda after by
 * is made once per provider, and its body runs on every invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.CommonAwaitInitialization

/**
 * Each invoke yields a fresh CommonAwaitInitialization over the registry's unnamed
 * SessionRepository.
 */
internal class AwaitInitializationProvider(
    private val registry: ServicesRegistry,
) : Function0<AwaitInitialization> by { 
   CommonAwaitInitialization(registry.resolveService(ServiceKey("", SessionRepository::class)))
}
