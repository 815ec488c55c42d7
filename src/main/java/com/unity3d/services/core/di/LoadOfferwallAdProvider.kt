/*
 * Builds a LoadOfferwallAd on each invoke from the single OfferwallManager, which wraps the single
 * OfferwallAdapterBridge. Every load therefore goes through one bridge and its "offerwall_scope"
 * scope.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.OfferwallManager
import com.unity3d.ads.core.domain.offerwall.LoadOfferwallAd
import kotlin.jvm.functions.Function0

internal class LoadOfferwallAdProvider(
    private val registry: ServicesRegistry,
) : Function0<LoadOfferwallAd> {
    /**
     * ServiceProvider registers this as a factory, so each resolve returns a new use case over the
     * same manager.
     */
    override fun invoke(): LoadOfferwallAd {
            // LoadOfferwallAd depends on the OfferwallManager interface, not
            // AndroidOfferwallManager. Another implementation can be bound without touching this.
            return LoadOfferwallAd(
            registry.resolveService(
                key = ServiceKey(
                    named = "",
                    type = OfferwallManager::class,
                ),
            ),
        )
    }
}
