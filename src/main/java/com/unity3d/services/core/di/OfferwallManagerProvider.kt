/*
 * Binds OfferwallManager to AndroidOfferwallManager, built over the single OfferwallAdapterBridge.
 * ServiceProvider keeps the manager as a single, and LoadOfferwallAdProvider resolves it by
 * interface.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.manager.AndroidOfferwallManager
import com.unity3d.ads.core.data.manager.OfferwallManager
import com.unity3d.services.ads.offerwall.OfferwallAdapterBridge
import kotlin.jvm.functions.Function0

/**
 * Maps the OfferwallManager interface to AndroidOfferwallManager, so callers asking for
 * OfferwallManager get this implementation.
 */
internal class OfferwallManagerProvider(
    private val registry: ServicesRegistry,
) : Function0<OfferwallManager> {
    /**
     * Resolving the manager resolves the bridge, and the bridge resolves "offerwall_scope", so
     * this entry depends on both of those registrations.
     */
    override fun invoke(): OfferwallManager {
            // OfferwallAdapterBridge is the only dependency.
            return AndroidOfferwallManager(
            registry.resolveService(
                key = ServiceKey(
                    named = "",
                    type = OfferwallAdapterBridge::class,
                ),
            ),
        )
    }
}
