/*
 * Builds a GetOtherRequestPolicy over the single SessionRepository on each invoke. ServiceProvider
 * registers it as a factory under "other_req", next to the "ad_req", "init_req" and
 * "operative_event_req" policies.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetOtherRequestPolicy
import com.unity3d.ads.core.domain.GetRequestPolicy

import kotlin.jvm.functions.Function0

/**
 * One of several factories returning GetRequestPolicy. This one supplies the policy for other
 * requests, built from the session repository.
 */
internal class OtherRequestPolicyProvider(
    private val registry: ServicesRegistry,
) : Function0<GetRequestPolicy> {
    override fun invoke(): GetRequestPolicy {
        // A fresh policy per resolve, with the same session repository underneath.
        return GetOtherRequestPolicy(
            registry.resolveService(
                ServiceKey(
                    "",
                    SessionRepository::class
                )
            )
        )
    }
}
