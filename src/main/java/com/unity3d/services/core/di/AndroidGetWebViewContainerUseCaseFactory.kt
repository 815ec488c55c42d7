/*
 * Assembles an AndroidGetWebViewContainerUseCase from five registry lookups each time it is
 * invoked; the factory keeps only the registry reference, so every call constructs a new use case.
 */
package com.unity3d.services.core.di

import android.content.Context

import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics

import kotlin.jvm.functions.Function0

import kotlinx.coroutines.CoroutineDispatcher

internal class AndroidGetWebViewContainerUseCaseFactory(
    private val registry: ServicesRegistry,
) : Function0<AndroidGetWebViewContainerUseCase> {

    /**
     * Both dispatchers share the CoroutineDispatcher type, so only their key names,
     * "main_dispatcher" and "default_dispatcher", tell them apart; swapping the names would hand
     * the use case the wrong dispatcher for each role.
     */
    override fun invoke(): AndroidGetWebViewContainerUseCase {
        return AndroidGetWebViewContainerUseCase(
            context = registry.resolveService(ServiceKey("", Context::class)),
            webViewClient = registry.resolveService(ServiceKey("", AndroidWebViewClient::class)),
            sendWebViewClientErrorDiagnostics = registry.resolveService(ServiceKey("", SendWebViewClientErrorDiagnostics::class)),
            mainDispatcher = registry.resolveService(ServiceKey("main_dispatcher", CoroutineDispatcher::class)),
            defaultDispatcher = registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)),
        )
    }
}
