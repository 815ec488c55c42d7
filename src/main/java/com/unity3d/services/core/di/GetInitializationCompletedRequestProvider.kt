/*
 * Creates the use case that builds the initialization-completed request, combining the
 * universal-request builder with device information. Each invoke performs two new registry lookups
 * and returns a new AndroidGetInitializationCompletedRequest, so any reuse of instances is decided
 * by the registry, not by this provider.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.AndroidGetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

import kotlin.jvm.functions.Function0

/**
 * Factory for the initialization-completed request use case. Both dependencies are looked up with
 * a blank name, so only the class part of each key tells them apart.
 */
internal class GetInitializationCompletedRequestProvider(
    private val registry: ServicesRegistry,
) : Function0<GetInitializationCompletedRequest> {
    /**
     * If the registry serves GetUniversalRequestForPayLoad through its provider, that provider in
     * turn resolves GetUniversalRequestSharedData, so that chain must be registered before this
     * call.
     */
    override fun invoke(): GetInitializationCompletedRequest {
        // Arguments are positional and must follow the constructor's parameter order.
        return AndroidGetInitializationCompletedRequest(
            registry.resolveService(
                ServiceKey(
                    "",
                    GetUniversalRequestForPayLoad::class
                )
            ),
            registry.resolveService(
                ServiceKey(
                    "",
                    DeviceInfoRepository::class
                )
            )
        )
    }
}
