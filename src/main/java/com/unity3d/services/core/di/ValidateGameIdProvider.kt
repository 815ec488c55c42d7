/*
 * GetGameId is resolved first, then SetGameId. If either is unregistered, resolveService throws
 * IllegalStateException and no CommonValidateGameId is built.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.CommonValidateGameId
import com.unity3d.ads.core.domain.GetGameId
import com.unity3d.ads.core.domain.SetGameId
import com.unity3d.ads.core.domain.ValidateGameId

/**
 * Depends on the GetGameId and SetGameId registrations rather than on SessionRepository directly;
 * both are resolved on each invoke.
 */
internal class ValidateGameIdProvider(
    private val registry: ServicesRegistry,
) : Function0<ValidateGameId> by { 
   CommonValidateGameId(registry.resolveService(ServiceKey("", GetGameId::class)),registry.resolveService(ServiceKey("", SetGameId::class)))
}
