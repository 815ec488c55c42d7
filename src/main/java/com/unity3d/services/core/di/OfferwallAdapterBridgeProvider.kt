/*
 * Builds the OfferwallAdapterBridge that AndroidOfferwallManager wraps, handing it the scope
 * OfferwallCoroutineScopeProvider creates. ServiceProvider keeps the bridge as a single.
 */
package com.unity3d.services.core.di

import com.unity3d.services.ads.offerwall.OfferwallAdapterBridge
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineScope

internal class OfferwallAdapterBridgeProvider(
    private val registry: ServicesRegistry,
) : Function0<OfferwallAdapterBridge> {
    /**
     * "offerwall_scope" is itself a single, so the bridge and any other resolver of that key
     * receive one shared scope.
     */
    override fun invoke(): OfferwallAdapterBridge {
            // The CoroutineScope comes from the "offerwall_scope" key. Renaming it on either side
            // breaks the link between this lookup and its registration.
            return OfferwallAdapterBridge(
            registry.resolveService(
                key = ServiceKey(
                    named = "offerwall_scope",
                    type = kotlinx.coroutines.CoroutineScope::class,
                ),
            ),
        )
    }
}
