/*
 * Builds the privacy update request use case by passing the blank-named
 * GetUniversalRequestForPayLoad to GetPrivacyUpdateRequest. That class is constructed directly as
 * a concrete class rather than through an Android-prefixed implementation, with one lookup per
 * invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad

import kotlin.jvm.functions.Function0

/**
 * Factory for privacy-update requests. These are built through the same universal-request builder
 * as the initialization requests.
 */
internal class GetPrivacyUpdateRequestProvider(
    private val registry: ServicesRegistry,
) : Function0<GetPrivacyUpdateRequest> {
    override fun invoke(): GetPrivacyUpdateRequest {
        return GetPrivacyUpdateRequest(
            registry.resolveService(
                ServiceKey(
                    "",
                    GetUniversalRequestForPayLoad::class
                )
            )
        )
    }
}
