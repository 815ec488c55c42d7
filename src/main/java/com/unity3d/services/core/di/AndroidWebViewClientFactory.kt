/*
 * Produces a new AndroidWebViewClient per invoke, wiring in the cached-asset lookup and the
 * diagnostic event sender resolved from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import kotlin.jvm.functions.Function0

internal class AndroidWebViewClientFactory(
    private val registry: ServicesRegistry,
) : Function0<AndroidWebViewClient> {

    /**
     * Lookups happen at invoke time, not at construction, so these entries only need to be
     * registered before the first call.
     */
    override fun invoke(): AndroidWebViewClient {
        return AndroidWebViewClient(
            getCachedAsset = registry.resolveService(ServiceKey("", GetCachedAsset::class)),
            sendDiagnosticEvent = registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)),
        )
    }
}
