/*
 * Constructs AndroidBuildHeaderBiddingToken from eleven dependencies, all under the empty name,
 * and returns it as BuildHeaderBiddingToken. Each invoke resolves every one of them again and
 * builds a new assembler; the provider keeps only the registry. Among them, the unnamed
 * SessionRepository is also what the focus-counter, request-policy and ad-activity factories
 * resolve.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.OfferwallManager
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.data.repository.TcfRepository
import com.unity3d.ads.core.domain.AndroidBuildHeaderBiddingToken
import com.unity3d.ads.core.domain.AndroidTestDataInfo
import com.unity3d.ads.core.domain.BuildHeaderBiddingToken
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetInitializationData
import com.unity3d.ads.core.domain.GetLimitedSessionToken
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import kotlin.jvm.functions.Function0

/**
 * Builds the header bidding token assembler from eleven registry entries. The
 * GetHeaderBiddingToken factory resolves this one, so a wrongly typed entry here also blocks that
 * factory.
 */
internal class BuildHeaderBiddingTokenProvider(private val registry: ServicesRegistry) : Function0<BuildHeaderBiddingToken> {
    /**
     * Kotlin evaluates the arguments top to bottom, so if one lookup throws, the later ones never
     * run and no assembler is built. A dependency added to the constructor needs a lookup here at
     * the matching position.
     */
    override fun invoke(): BuildHeaderBiddingToken {
        // Eleven positional arguments, each of a distinct type. Their order must follow
        // AndroidBuildHeaderBiddingToken's constructor exactly, and a swap fails to compile.
        return AndroidBuildHeaderBiddingToken(
            registry.resolveService(ServiceKey("", GetByteStringId::class)),
            registry.resolveService(ServiceKey("", GetClientInfo::class)),
            registry.resolveService(ServiceKey("", GetSharedDataTimestamps::class)),
            registry.resolveService(ServiceKey("", GetLimitedSessionToken::class)),
            registry.resolveService(ServiceKey("", GetInitializationData::class)),
            registry.resolveService(ServiceKey("", DeviceInfoRepository::class)),
            registry.resolveService(ServiceKey("", SessionRepository::class)),
            registry.resolveService(ServiceKey("", CampaignRepository::class)),
            registry.resolveService(ServiceKey("", TcfRepository::class)),
            registry.resolveService(ServiceKey("", AndroidTestDataInfo::class)),
            registry.resolveService(ServiceKey("", OfferwallManager::class))
        )
    }
}
