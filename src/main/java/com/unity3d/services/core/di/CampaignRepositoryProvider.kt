/*
 * Builds a new AndroidCampaignRepository on each invoke from a single registry lookup of the
 * GetSharedDataTimestamps service.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AndroidCampaignRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.domain.GetSharedDataTimestamps

import kotlin.jvm.functions.Function0

internal class CampaignRepositoryProvider(
    private val registry: ServicesRegistry
) : Function0<CampaignRepository> {
    override fun invoke(): CampaignRepository {
        return AndroidCampaignRepository(
            registry.resolveService(ServiceKey("", GetSharedDataTimestamps::class))
        )
    }
}
