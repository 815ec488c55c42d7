/*
 * Builds a GetClientInfo as an AndroidGetClientInfo, drawing on the session and mediation
 * repositories, the OMID, SCAR and offerwall managers, and the FIdExistenceDataSource. All six are
 * resolved from the registry each time the provider is invoked.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.FIdExistenceDataSource
import com.unity3d.ads.core.data.manager.OfferwallManager
import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.manager.ScarManager
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetClientInfo
import com.unity3d.ads.core.domain.GetClientInfo

internal class GetClientInfoProvider(private val registry: ServicesRegistry) : () -> GetClientInfo {
    override fun invoke(): GetClientInfo {
        // The ScarManager resolved here comes from ScarManagerProvider, so building client info
        // also pulls in the GMA bridge and the SCAR event receiver.
        return AndroidGetClientInfo(
            registry.resolveService(ServiceKey("", SessionRepository::class)),
            registry.resolveService(ServiceKey("", MediationRepository::class)),
            registry.resolveService(ServiceKey("", OmidManager::class)),
            registry.resolveService(ServiceKey("", ScarManager::class)),
            registry.resolveService(ServiceKey("", OfferwallManager::class)),
            registry.resolveService(ServiceKey("", FIdExistenceDataSource::class))
        )
    }
}
