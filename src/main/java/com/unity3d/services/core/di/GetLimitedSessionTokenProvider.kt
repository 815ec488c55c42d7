/*
 * Builds the limited session token use case from the device info, session and mediation
 * repositories, resolved under blank names in constructor order. Each invoke performs all three
 * lookups and returns a new AndroidGetLimitedSessionToken, and the provider caches nothing itself.
 * Among the providers in this package, only this one requires the MediationRepository.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetLimitedSessionToken
import com.unity3d.ads.core.domain.GetLimitedSessionToken

import kotlin.jvm.functions.Function0

/**
 * Factory for the limited session token. It is also a dependency of the shared-data factory, so
 * that factory needs this one to resolve.
 */
internal class GetLimitedSessionTokenProvider(
    private val registry: ServicesRegistry,
) : Function0<GetLimitedSessionToken> {
    override fun invoke(): GetLimitedSessionToken {
        // The three repositories have distinct types, so swapping their order fails at compile
        // time rather than at runtime.
        return AndroidGetLimitedSessionToken(
            registry.resolveService(
                ServiceKey(
                    "",
                    DeviceInfoRepository::class
                )
            ),
            registry.resolveService(
                ServiceKey(
                    "",
                    SessionRepository::class
                )
            ),
            registry.resolveService(
                ServiceKey(
                    "",
                    MediationRepository::class
                )
            )
        )
    }
}
