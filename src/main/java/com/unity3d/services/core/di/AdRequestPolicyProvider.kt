/*
 * Registry factory that builds a new AndroidGetAdRequestPolicy on each invoke and returns it as
 * GetRequestPolicy, holding nothing but the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetAdRequestPolicy
import com.unity3d.ads.core.domain.GetRequestPolicy

internal class AdRequestPolicyProvider(private val registry: ServicesRegistry): () -> GetRequestPolicy {
    override fun invoke(): GetRequestPolicy {
        // Resolves the SessionRepository under the empty qualifier at call time, not at
        // construction.
        return AndroidGetAdRequestPolicy(registry.resolveService(ServiceKey("", SessionRepository::class)))
    }
}
