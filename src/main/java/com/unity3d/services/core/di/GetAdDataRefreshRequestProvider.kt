/*
 * Produces a GetAdDataRefreshRequest backed by AndroidGetAdDataRefreshRequest. It combines the
 * shared payload-to-universal-request step with session, device-info and campaign repositories,
 * all pulled from the registry at the moment of invocation.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

internal class GetAdDataRefreshRequestProvider(private val registry: ServicesRegistry) : () -> GetAdDataRefreshRequest {
    /**
     * Each call builds a new instance, but the four collaborators are whatever the registry hands
     * back for their keys.
     */
    override fun invoke(): GetAdDataRefreshRequest = AndroidGetAdDataRefreshRequest(
        registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)),
        registry.resolveService(ServiceKey("", SessionRepository::class)),
        registry.resolveService(ServiceKey("", DeviceInfoRepository::class)),
        registry.resolveService(ServiceKey("", CampaignRepository::class))
    )
}
