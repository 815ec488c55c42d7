/*
 * Builds the initialization request payload from five blank-named registry entries: client info,
 * session, device info, legacy consent and mediation init metadata. The provider holds only the
 * registry and does every lookup inside invoke, so all five must be registered before the first
 * call. Each call returns a new AndroidGetInitializationRequestPayload.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.MediationInitBlobMetadataReader
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetInitializationRequestPayload
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetInitializationRequestPayload
import kotlin.jvm.functions.Function0

/**
 * The GetInitializationData factory resolves this type, so a failure here also stops
 * initialization data from being built.
 */
internal class GetInitializationRequestPayloadProvider(private val registry: ServicesRegistry) : Function0<GetInitializationRequestPayload> {
    /**
     * Lookups are evaluated left to right, so the client info entry is requested first and the
     * metadata reader last.
     */
    override fun invoke(): GetInitializationRequestPayload {
        // Five positional arguments in constructor order. MediationInitBlobMetadataReader is built
        // from the "MEMORY" JsonStorage, so this builder depends on that storage binding as well.
        return AndroidGetInitializationRequestPayload(
            registry.resolveService(ServiceKey("", GetClientInfo::class)),
            registry.resolveService(ServiceKey("", SessionRepository::class)),
            registry.resolveService(ServiceKey("", DeviceInfoRepository::class)),
            registry.resolveService(ServiceKey("", LegacyUserConsentRepository::class)),
            registry.resolveService(ServiceKey("", MediationInitBlobMetadataReader::class))
        )
    }
}
