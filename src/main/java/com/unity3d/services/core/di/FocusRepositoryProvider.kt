/*
 * Builds a FocusRepository from two registry entries: the AndroidGetLifecycleFlow registered under
 * a blank name and the CoroutineDispatcher registered as "default_dispatcher". Both lookups run on
 * every invoke, so both entries must exist before the provider is called.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.FocusRepository
import com.unity3d.ads.core.domain.AndroidGetLifecycleFlow
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Provider for FocusRepository, which takes the lifecycle flow and a dispatcher.
 */
internal class FocusRepositoryProvider(
    private val registry: ServicesRegistry,
) : Function0<FocusRepository> {
    /**
     * The two arguments are positional, with the lifecycle flow first and the dispatcher second.
     */
    override fun invoke(): FocusRepository {
            // The dispatcher comes from the "default_dispatcher" key, not "io_dispatcher".
            // Changing the key changes which dispatcher FocusRepository receives.
            return FocusRepository(
            registry.resolveService(
                key = ServiceKey(
                    named = "",
                    type = AndroidGetLifecycleFlow::class,
                ),
            ),
            registry.resolveService(
                key = ServiceKey(
                    named = "default_dispatcher",
                    type = CoroutineDispatcher::class,
                ),
            ),
        )
    }
}
