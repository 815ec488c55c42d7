/*
 * Builds GetIsOfferwallAdReady around the blank-named OfferwallManager from the registry. The
 * registry is stored at construction and consulted only when invoke runs, so the manager may be
 * registered later, as long as it exists before the first call.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.OfferwallManager
import com.unity3d.ads.core.domain.offerwall.GetIsOfferwallAdReady
import kotlin.jvm.functions.Function0

internal class GetIsOfferwallAdReadyProvider(
    private val registry: ServicesRegistry,
) : Function0<GetIsOfferwallAdReady> {
    override fun invoke(): GetIsOfferwallAdReady {
            // Shares the OfferwallManager dependency with LoadOfferwallAd. Whether both get one
            // instance depends on how the registry resolves it.
            return GetIsOfferwallAdReady(
            registry.resolveService(
                key = ServiceKey(
                    named = "",
                    type = OfferwallManager::class,
                ),
            ),
        )
    }
}
