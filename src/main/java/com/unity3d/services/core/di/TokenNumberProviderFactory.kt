/*
 * Wraps the unnamed SessionRepository in a new CommonTokenNumberProvider on every invoke.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonTokenNumberProvider
import com.unity3d.ads.core.domain.TokenNumberProvider
import kotlin.jvm.functions.Function0

internal class TokenNumberProviderFactory(private val registry: ServicesRegistry) : Function0<TokenNumberProvider> {
    /**
     * If SessionRepository was registered as a single, every token provider built here shares one
     * repository instance.
     */
    override fun invoke(): TokenNumberProvider {
        // Token numbering is backed by the registry's SessionRepository, the same key several
        // other factories here resolve.
        return CommonTokenNumberProvider(
            registry.resolveService(ServiceKey("", SessionRepository::class))
        )
    }
}
