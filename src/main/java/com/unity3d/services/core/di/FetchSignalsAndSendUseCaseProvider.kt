/*
 * Assembles a FetchSignalsAndSendUseCase by resolving five collaborators from the registry and
 * passing them to AndroidFetchSignalsAndSendUseCase. The coroutine scope uses the "scar_scope"
 * name. The ScarManager and HandleGetTokenRequest it gets are built by their own providers, which
 * resolve their dependencies in turn.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.ScarManager
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.scar.AndroidFetchSignalsAndSendUseCase
import com.unity3d.ads.core.domain.scar.FetchSignalsAndSendUseCase
import com.unity3d.ads.core.domain.scar.HandleGetTokenRequest
import kotlinx.coroutines.CoroutineScope

internal class FetchSignalsAndSendUseCaseProvider(private val registry: ServicesRegistry) : () -> FetchSignalsAndSendUseCase {
    override operator fun invoke(): FetchSignalsAndSendUseCase {
        // Arguments are positional, so their order must stay in step with the
        // AndroidFetchSignalsAndSendUseCase constructor.
        return AndroidFetchSignalsAndSendUseCase(
            registry.resolveService(ServiceKey("scar_scope", CoroutineScope::class)),
            registry.resolveService(ServiceKey("", SessionRepository::class)),
            registry.resolveService(ServiceKey("", ScarManager::class)),
            registry.resolveService(ServiceKey("", HandleGetTokenRequest::class)),
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class))
        )
    }
}
