package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.AndroidHandleGatewayAdResponse
import com.unity3d.ads.core.domain.CacheWebViewAssets
import com.unity3d.ads.core.domain.GetAdPlayer
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetOperativeEventApi

/**
 * Takes twelve dependencies, including GetAdPlayer and CacheWebViewAssets, which are themselves
 * looked up in the registry on every invoke.
 */
internal class HandleGatewayAdResponseProvider(
    private val registry: ServicesRegistry,
) : Function0<HandleGatewayAdResponse> by { 
   /**
    * Unlike the GetAdPlayer provider, this takes the scope as AdPlayerScope itself, so the
    * registration must be that type and not just any CoroutineScope. All keys are unnamed, and
    * arguments follow the constructor order.
    */
   AndroidHandleGatewayAdResponse(registry.resolveService(ServiceKey("", AdRepository::class)),registry.resolveService(ServiceKey("", AndroidGetWebViewContainerUseCase::class)),registry.resolveService(ServiceKey("", GetWebViewBridgeUseCase::class)),registry.resolveService(ServiceKey("", DeviceInfoRepository::class)),registry.resolveService(ServiceKey("", HandleInvocationsFromAdViewer::class)),registry.resolveService(ServiceKey("", CampaignRepository::class)),registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)),registry.resolveService(ServiceKey("", GetOperativeEventApi::class)),registry.resolveService(ServiceKey("", GetLatestWebViewConfiguration::class)),registry.resolveService(ServiceKey("", AdPlayerScope::class)),registry.resolveService(ServiceKey("", GetAdPlayer::class)),registry.resolveService(ServiceKey("", CacheWebViewAssets::class)))
}
