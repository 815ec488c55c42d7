/*
 * Registry factory that builds a new AndroidGetLifecycleFlow on each invoke and returns the
 * concrete class.
 */
package com.unity3d.services.core.di

import android.content.Context
import com.unity3d.ads.core.domain.AndroidGetLifecycleFlow
import kotlin.jvm.functions.Function0

internal class AndroidGetLifecycleFlowProvider(
    private val registry: ServicesRegistry,
) : Function0<AndroidGetLifecycleFlow> {
    /**
     * Context is resolved from the registry on each call, so this provider keeps no reference to
     * it.
     */
    override fun invoke(): AndroidGetLifecycleFlow {
            // The Context is looked up under the empty name, the same qualifier the repository
            // lookups in these factories use.
            return AndroidGetLifecycleFlow(
            registry.resolveService(
                key = ServiceKey(
                    named = "",
                    type = Context::class,
                ),
            ),
        )
    }
}
