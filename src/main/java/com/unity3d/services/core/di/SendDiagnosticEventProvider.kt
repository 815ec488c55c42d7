/*
 * Builds an AndroidSendDiagnosticEvent on each invoke from the single DiagnosticEventRepository
 * and a new GetDiagnosticEventRequest. ServiceProvider registers it as the SendDiagnosticEvent
 * factory.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import kotlin.jvm.functions.Function0

internal class SendDiagnosticEventProvider(private val registry: ServicesRegistry) : Function0<SendDiagnosticEvent> {
    /**
     * The repository is a single, so every sender built here shares one repository instance. That
     * includes the senders inside AndroidLoad, LegacyLoadUseCase and
     * AndroidSendWebViewClientErrorDiagnostics.
     */
    override fun invoke(): SendDiagnosticEvent {
        // Each cast throws ClassCastException if the registry holds another type under that key.
        // Lookups run once per invoke, not once per event sent.
        return AndroidSendDiagnosticEvent(
            registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)),
            registry.resolveService(ServiceKey("", GetDiagnosticEventRequest::class))
        )
    }
}
