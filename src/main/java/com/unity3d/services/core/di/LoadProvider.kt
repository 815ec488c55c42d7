package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidLoad
import com.unity3d.ads.core.domain.GetAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.gatewayclient.GatewayClient

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Builds a new AndroidLoad on each invoke. Every dependency is resolved from the registry at call
 * time, not when this provider is constructed.
 */
internal class LoadProvider(
    private val registry: ServicesRegistry,
) : Function0<Load> by { 
   /**
    * Arguments are positional and must follow AndroidLoad's parameter order. The request policy
    * comes from the "ad_req" key, not the unnamed one.
    */
   AndroidLoad(registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)),registry.resolveService(ServiceKey("", GetAdRequest::class)),registry.resolveService(ServiceKey("", GetAdPlayerConfigRequest::class)),registry.resolveService(ServiceKey("ad_req", GetRequestPolicy::class)),registry.resolveService(ServiceKey("", HandleGatewayAdResponse::class)),registry.resolveService(ServiceKey("", SessionRepository::class)),registry.resolveService(ServiceKey("", GatewayClient::class)),registry.resolveService(ServiceKey("", AdRepository::class)),registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)))
}
