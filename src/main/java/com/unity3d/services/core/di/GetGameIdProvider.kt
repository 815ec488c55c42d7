/*
 * Yields a CommonGetGameId backed by the blank-named SessionRepository. The class delegates
 * Function0 to a lambda, so each invoke runs the lambda body and returns a new instance.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonGetGameId
import com.unity3d.ads.core.domain.GetGameId

/**
 * Mirrors the SetGameId provider, building CommonGetGameId over the same unnamed SessionRepository
 * key.
 */
internal class GetGameIdProvider(
    private val registry: ServicesRegistry,
) : Function0<GetGameId> by { 
   CommonGetGameId(registry.resolveService(ServiceKey("", SessionRepository::class)))
}
