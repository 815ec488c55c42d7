package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.CleanUpWhenOpportunityExpires
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.LegacyLoadUseCase
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.core.domain.SafeCallbackInvoke
import com.unity3d.ads.core.domain.SendDiagnosticEvent

/**
 * Wraps whichever Load is registered under the unnamed Load key, together with initialization
 * awaiting, callback invocation and CleanUpWhenOpportunityExpires.
 */
internal class LegacyLoadUseCaseProvider(
    private val registry: ServicesRegistry,
) : Function0<LegacyLoadUseCase> by { 
   /**
    * Eight positional arguments. Load is resolved by interface, so changing its registration
    * changes what this use case loads with, without touching this file.
    */
   LegacyLoadUseCase(registry.resolveService(ServiceKey("", Load::class)),registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)),registry.resolveService(ServiceKey("", GetInitializationState::class)),registry.resolveService(ServiceKey("", AwaitInitialization::class)),registry.resolveService(ServiceKey("", SessionRepository::class)),registry.resolveService(ServiceKey("", AdRepository::class)),registry.resolveService(ServiceKey("", SafeCallbackInvoke::class)),registry.resolveService(ServiceKey("", CleanUpWhenOpportunityExpires::class)))
}
