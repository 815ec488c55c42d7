/*
 * Assembles the shared data for universal requests from timestamps, session state, device info,
 * the limited session token and developer consent. The registry lookups run in argument order on
 * each invoke, and the result is a new AndroidGetUniversalRequestSharedData. Both the
 * universal-request builder and the initialization data provider resolve this type, so it sits
 * under the initialization, completed-request and privacy-update paths.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetUniversalRequestSharedData
import com.unity3d.ads.core.domain.GetLimitedSessionToken
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData

import kotlin.jvm.functions.Function0

/**
 * Factory for the shared data attached to universal requests, built from five registered services.
 */
internal class GetUniversalRequestSharedDataProvider(
    private val registry: ServicesRegistry,
) : Function0<GetUniversalRequestSharedData> {
    /**
     * If the token comes from GetLimitedSessionTokenProvider, the device info and session
     * repositories are looked up a second time within this one call.
     */
    override fun invoke(): GetUniversalRequestSharedData {
        // The limited session token and timestamps are resolved through their own factories in the
        // registry. The order below must match the constructor's parameters.
        return AndroidGetUniversalRequestSharedData(
            registry.resolveService(
                ServiceKey(
                    "",
                    GetSharedDataTimestamps::class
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
                    DeviceInfoRepository::class
                )
            ),
            registry.resolveService(
                ServiceKey(
                    "",
                    GetLimitedSessionToken::class
                )
            ),
            registry.resolveService(
                ServiceKey(
                    "",
                    DeveloperConsentRepository::class
                )
            )
        )
    }
}
