/*
 * Builds an AndroidRefresh on each invoke as the Refresh factory. It uses Dispatchers.Default, a
 * fresh GetAdDataRefreshRequest, a fresh "ad_req" policy and the single GatewayClient.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidRefresh
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.gatewayclient.GatewayClient
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineDispatcher

internal class RefreshProvider(private val registry: ServicesRegistry) : Function0<Refresh> {
    /**
     * LoadProvider resolves the same "default_dispatcher" and "ad_req" keys, so changing either
     * registration changes both loading and refreshing.
     */
    override fun invoke(): Refresh {
        // Uses the "default_dispatcher" dispatcher and the "ad_req" request policy, so dropping
        // either qualifier name resolves a different binding. Order must match AndroidRefresh's
        // constructor.
        return AndroidRefresh(
            registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)),
            registry.resolveService(ServiceKey("", GetAdDataRefreshRequest::class)),
            registry.resolveService(ServiceKey("ad_req", GetRequestPolicy::class)),
            registry.resolveService(ServiceKey("", GatewayClient::class))
        )
    }
}
