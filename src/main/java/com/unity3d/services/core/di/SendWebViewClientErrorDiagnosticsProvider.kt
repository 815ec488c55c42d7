/*
 * Builds an AndroidSendWebViewClientErrorDiagnostics on each invoke around a SendDiagnosticEvent
 * resolved from the registry. Both are registered as factories.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidSendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics
import kotlin.jvm.functions.Function0

internal class SendWebViewClientErrorDiagnosticsProvider(private val registry: ServicesRegistry) : Function0<SendWebViewClientErrorDiagnostics> {
    /**
     * SendDiagnosticEvent is a factory, so each diagnostics object gets its own
     * AndroidSendDiagnosticEvent, while all of them share the single DiagnosticEventRepository.
     */
    override fun invoke(): SendWebViewClientErrorDiagnostics {
        // Error reports go through whatever the registry holds for SendDiagnosticEvent, so this
        // factory depends on that entry being resolvable.
        return AndroidSendWebViewClientErrorDiagnostics(
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class))
        )
    }
}
