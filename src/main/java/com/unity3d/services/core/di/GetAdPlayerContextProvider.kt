/*
 * Builds an AndroidGetAdPlayerContext from the device-info and session repositories. It declares
 * the concrete Android type as its result rather than an abstraction, so callers resolve it by
 * that class.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetAdPlayerContext

internal class GetAdPlayerContextProvider(private val registry: ServicesRegistry) : () -> AndroidGetAdPlayerContext {
    override fun invoke(): AndroidGetAdPlayerContext = AndroidGetAdPlayerContext(
        registry.resolveService(ServiceKey("", DeviceInfoRepository::class)),
        registry.resolveService(ServiceKey("", SessionRepository::class))
    )
}
