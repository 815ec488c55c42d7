/*
 * Creates the GetAdRequest implementation, AndroidGetAdRequest, from six registry services: the
 * payload-to-universal-request step, the session, device-info, campaign and TCF repositories, and
 * the webview configuration data source. It shares the first four kinds of dependency with
 * GetAdDataRefreshRequestProvider.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.data.repository.TcfRepository
import com.unity3d.ads.core.domain.AndroidGetAdRequest
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

internal class GetAdRequestProvider(private val registry: ServicesRegistry) : () -> GetAdRequest {
    /**
     * Constructor arguments are positional. If the WebviewConfigurationDataSource and
     * TcfRepository lines are reordered, the types no longer line up with the parameters and the
     * call stops compiling.
     */
    override fun invoke(): GetAdRequest = AndroidGetAdRequest(
        registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)),
        registry.resolveService(ServiceKey("", SessionRepository::class)),
        registry.resolveService(ServiceKey("", DeviceInfoRepository::class)),
        registry.resolveService(ServiceKey("", CampaignRepository::class)),
        registry.resolveService(ServiceKey("", WebviewConfigurationDataSource::class)),
        registry.resolveService(ServiceKey("", TcfRepository::class))
    )
}
