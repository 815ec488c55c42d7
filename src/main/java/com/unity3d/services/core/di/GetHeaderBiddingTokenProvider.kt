/*
 * Builds the synchronous header bidding token getter from three blank-named services, resolved in
 * the order token builder, signals fetcher, session repository. The asynchronous token provider
 * resolves GetHeaderBiddingToken from the registry and wraps it, so if the registry binds that key
 * to this provider, a failure here also stops the async getter from being built.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.BuildHeaderBiddingToken
import com.unity3d.ads.core.domain.CommonGetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetHeaderBiddingToken
import com.unity3d.ads.core.domain.scar.FetchSignalsAndSendUseCase
import kotlin.jvm.functions.Function0

internal class GetHeaderBiddingTokenProvider(private val registry: ServicesRegistry) : Function0<GetHeaderBiddingToken> {
    override fun invoke(): GetHeaderBiddingToken {
        // Needs the token builder, the signals fetcher and the session repository. The builder
        // itself needs eleven more registry entries, so all of those must be registered too.
        return CommonGetHeaderBiddingToken(
            registry.resolveService(ServiceKey("", BuildHeaderBiddingToken::class)),
            registry.resolveService(ServiceKey("", FetchSignalsAndSendUseCase::class)),
            registry.resolveService(ServiceKey("", SessionRepository::class))
        )
    }
}
