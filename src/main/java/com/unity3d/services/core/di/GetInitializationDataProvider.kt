/*
 * Produces the initialization data use case by pairing the request payload builder with the shared
 * universal-request data. Both are taken from the registry under blank names and passed in that
 * positional order. Each invoke repeats both lookups and builds a new
 * AndroidGetInitializationData.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.AndroidGetInitializationData
import com.unity3d.ads.core.domain.GetInitializationData
import com.unity3d.ads.core.domain.GetInitializationRequestPayload
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData
import kotlin.jvm.functions.Function0

internal class GetInitializationDataProvider(private val registry: ServicesRegistry) : Function0<GetInitializationData> {
    override fun invoke(): GetInitializationData {
        // Combines the payload builder with shared request data. Resolving the payload builder
        // needs five more registry entries, and all of them must be registered.
        return AndroidGetInitializationData(
            registry.resolveService(ServiceKey("", GetInitializationRequestPayload::class)),
            registry.resolveService(ServiceKey("", GetUniversalRequestSharedData::class))
        )
    }
}
