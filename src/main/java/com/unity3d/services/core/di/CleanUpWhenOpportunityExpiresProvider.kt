/*
 * Registry factory that builds a new CleanUpWhenOpportunityExpires on each invoke and returns the
 * concrete class rather than an interface.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.CleanUpWhenOpportunityExpires
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineDispatcher

internal class CleanUpWhenOpportunityExpiresProvider(
    private val registry: ServicesRegistry,
) : Function0<CleanUpWhenOpportunityExpires> {
    /**
     * The "default_dispatcher" key is shared with the coroutine-timer and focus-counter factories,
     * so all three receive what the registry holds under that name.
     */
    override fun invoke(): CleanUpWhenOpportunityExpires {
            // The "default_dispatcher" CoroutineDispatcher is the only dependency. The cast throws
            // ClassCastException if something else is registered under that key.
            return CleanUpWhenOpportunityExpires(
            registry.resolveService(
                key = ServiceKey(
                    named = "default_dispatcher",
                    type = CoroutineDispatcher::class,
                ),
            ),
        )
    }
}
