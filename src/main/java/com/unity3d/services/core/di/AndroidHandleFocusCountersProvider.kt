/*
 * Registry factory that assembles AndroidHandleFocusCounters from four registry entries and
 * returns a new instance on every invoke. Three entries use the empty name. Only the dispatcher is
 * looked up under a name, the "default_dispatcher" key that the timer and opportunity-cleanup
 * factories also use.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.FocusRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetIsAdActivity
import com.unity3d.ads.core.domain.AndroidHandleFocusCounters
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Provider for AndroidHandleFocusCounters, which takes session state, focus state, the ad-activity
 * check and a dispatcher.
 */
internal class AndroidHandleFocusCountersProvider(
    private val registry: ServicesRegistry,
) : Function0<AndroidHandleFocusCounters> {
    /**
     * Nothing is cached: each call resolves all four keys again, so two calls give two separate
     * AndroidHandleFocusCounters. If one lookup throws, the ones after it never run.
     */
    override fun invoke(): AndroidHandleFocusCounters {
            // Lookups run in argument order: SessionRepository, FocusRepository,
            // AndroidGetIsAdActivity, then the "default_dispatcher" CoroutineDispatcher.
            // FocusRepository and AndroidGetIsAdActivity are built by the providers in
            // FocusRepositoryProvider and AndroidGetIsAdActivityProvider, which resolve further services.
            return AndroidHandleFocusCounters(
            registry.resolveService(
                key = ServiceKey(
                    named = "",
                    type = SessionRepository::class,
                ),
            ),
            registry.resolveService(
                key = ServiceKey(
                    named = "",
                    type = FocusRepository::class,
                ),
            ),
            registry.resolveService(
                key = ServiceKey(
                    named = "",
                    type = AndroidGetIsAdActivity::class,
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
