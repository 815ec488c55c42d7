/*
 * Builds the diagnostic event repository from a CoroutineTimer, the GetDiagnosticEventRequest
 * service and the dispatcher named "default_dispatcher", all resolved from the registry on each
 * invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.core.utils.CoroutineTimer

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.CoroutineDispatcher

internal class DiagnosticEventRepositoryProvider(
    private val registry: ServicesRegistry
) : Function0<DiagnosticEventRepository> {
    override fun invoke(): DiagnosticEventRepository {
        // The dispatcher is picked by name; other providers here ask for "io_dispatcher" or
        // "main_dispatcher", so changing this name changes which dispatcher the repository gets.
        return AndroidDiagnosticEventRepository(
            registry.resolveService(ServiceKey("", CoroutineTimer::class)),
            registry.resolveService(ServiceKey("", GetDiagnosticEventRequest::class)),
            registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class))
        )
    }
}
