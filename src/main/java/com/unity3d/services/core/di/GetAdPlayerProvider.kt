package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.manager.OfferwallManager
import com.unity3d.ads.core.data.manager.ScarManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonGetAdPlayer
import com.unity3d.ads.core.domain.GetAdPlayer
import com.unity3d.ads.core.domain.SendDiagnosticEvent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

// The ad player scope is registered under AdPlayerScope and handed over as a plain CoroutineScope.
internal class GetAdPlayerProvider(
    private val registry: ServicesRegistry,
) : Function0<GetAdPlayer> by { 
   /**
    * Ten dependencies are passed positionally in constructor order. Only the dispatcher uses a
    * named key, "default_dispatcher"; an unnamed CoroutineDispatcher would be a different
    * registration. If the AdPlayerScope entry is not a CoroutineScope, the cast throws
    * ClassCastException.
    */
   CommonGetAdPlayer(registry.resolveService(ServiceKey("", DeviceInfoRepository::class)),registry.resolveService(ServiceKey("", SessionRepository::class)),registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)),registry.resolveService(ServiceKey("default_dispatcher", CoroutineDispatcher::class)),registry.resolveService(ServiceKey("", AdPlayerScope::class)) as CoroutineScope,registry.resolveService(ServiceKey("", OpenMeasurementRepository::class)),registry.resolveService(ServiceKey("", ScarManager::class)),registry.resolveService(ServiceKey("", OfferwallManager::class)),registry.resolveService(ServiceKey("", AdRepository::class)),registry.resolveService(ServiceKey("", LifecycleDataSource::class)))
}
