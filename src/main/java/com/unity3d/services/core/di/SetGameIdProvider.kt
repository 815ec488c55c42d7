/*
 * Function0 is delegated to a lambda that captures registry, so the SessionRepository lookup
 * happens on each invoke, not when the provider is built.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonSetGameId
import com.unity3d.ads.core.domain.SetGameId

/**
 * Builds CommonSetGameId over the unnamed SessionRepository, with a fresh instance on every
 * invoke.
 */
internal class SetGameIdProvider(
    private val registry: ServicesRegistry,
) : Function0<SetGameId> by { 
   CommonSetGameId(registry.resolveService(ServiceKey("", SessionRepository::class)))
}
