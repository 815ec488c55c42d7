/*
 * Creates CommonGetWebViewBridgeUseCase from the named default dispatcher and the diagnostic event
 * sender, repeating both lookups on each invoke. The gateway ad response handler resolves
 * GetWebViewBridgeUseCase, so this binding is needed before ad responses can be handled.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.CommonGetWebViewBridgeUseCase
import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Factory for the WebView bridge use case. The dispatcher is looked up by the name
 * "default_dispatcher", not by type alone.
 */
internal class GetWebViewBridgeUseCaseProvider(
    private val registry: ServicesRegistry,
) : Function0<GetWebViewBridgeUseCase> {
    /**
     * The dispatcher comes first and the diagnostics sender second, matching the constructor's
     * positional parameters.
     */
    override fun invoke(): GetWebViewBridgeUseCase {
        return CommonGetWebViewBridgeUseCase(
            registry.resolveService(
                ServiceKey(
                    "default_dispatcher",
                    CoroutineDispatcher::class
                )
            ),
            registry.resolveService(
                ServiceKey(
                    "",
                    SendDiagnosticEvent::class
                )
            )
        )
    }
}
