package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetAsyncHeaderBiddingToken
import com.unity3d.ads.core.domain.GetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.SafeCallbackInvoke
import com.unity3d.ads.core.domain.SendDiagnosticEvent

/**
 * Wraps the synchronous GetHeaderBiddingToken to produce the async getter. Initialization state,
 * awaiting and callback invocation are each resolved as separate services.
 */
internal class GetAsyncHeaderBiddingTokenProvider(
    private val registry: ServicesRegistry,
) : Function0<GetAsyncHeaderBiddingToken> by { 
   /**
    * Every lookup is cast to its key's type, so a registration of the wrong type fails here
    * with ClassCastException.
    */
   CommonInitAwaitingGetHeaderBiddingToken(registry.resolveService(ServiceKey("", GetHeaderBiddingToken::class)),registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)),registry.resolveService(ServiceKey("", GetInitializationState::class)),registry.resolveService(ServiceKey("", AwaitInitialization::class)),registry.resolveService(ServiceKey("", SessionRepository::class)),registry.resolveService(ServiceKey("", SafeCallbackInvoke::class)))
}
