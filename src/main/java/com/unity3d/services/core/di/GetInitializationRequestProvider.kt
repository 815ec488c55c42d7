/*
 * Creates the initialization request use case from the payload builder and the universal-request
 * builder, each resolved under a blank name. Other factories in this package also resolve
 * GetInitializationRequestPayload and GetUniversalRequestForPayLoad, so changing either binding
 * also affects the initialization data, completed-request and privacy-update paths.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGetInitializationRequest
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetInitializationRequestPayload
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

import kotlin.jvm.functions.Function0

/**
 * Factory for the initialization request use case. It shares the universal-request builder with
 * the completed-request and privacy-update factories.
 */
internal class GetInitializationRequestProvider(
    private val registry: ServicesRegistry,
) : Function0<GetInitializationRequest> {
    override fun invoke(): GetInitializationRequest {
        // The payload builder comes first and the universal-request builder second, matching the
        // constructor's parameter order.
        return AndroidGetInitializationRequest(
            registry.resolveService(
                ServiceKey(
                    "",
                    GetInitializationRequestPayload::class
                )
            ),
            registry.resolveService(
                ServiceKey(
                    "",
                    GetUniversalRequestForPayLoad::class
                )
            )
        )
    }
}
