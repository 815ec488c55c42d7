/*
 * Builds a GetOperativeEventRequestPolicy over the single SessionRepository on each invoke.
 * ServiceProvider registers it as a factory under "operative_event_req", one of four
 * GetRequestPolicy keys told apart only by name.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetOperativeEventRequestPolicy
import com.unity3d.ads.core.domain.GetRequestPolicy

import kotlin.jvm.functions.Function0

/**
 * One of several factories returning GetRequestPolicy. This one supplies the operative-event
 * policy, built from the session repository.
 */
internal class OperativeEventRequestPolicyProvider(
    private val registry: ServicesRegistry,
) : Function0<GetRequestPolicy> {
    /**
     * Each call returns a new policy, but every policy wraps the same session repository.
     */
    override fun invoke(): GetRequestPolicy {
        return GetOperativeEventRequestPolicy(
            registry.resolveService(
                ServiceKey(
                    "",
                    SessionRepository::class
                )
            )
        )
    }
}
