/*
 * Builds CommonShouldAllowInitialization from five registry entries, all under the empty name: the
 * alternative-flow reader, the game ID and test mode change check, the initialization state getter
 * and setter, and game ID validation. Each invoke repeats all five lookups and builds a new
 * instance. Whether dependencies are shared across calls depends on whether each was registered as
 * a single or a factory.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.CheckForGameIdAndTestModeChanges
import com.unity3d.ads.core.domain.CommonShouldAllowInitialization
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.SetInitializationState
import com.unity3d.ads.core.domain.ShouldAllowInitialization
import com.unity3d.ads.core.domain.ValidateGameId
import kotlin.jvm.functions.Function0

/**
 * Provider for ShouldAllowInitialization, built as CommonShouldAllowInitialization from five
 * services looked up in the registry.
 */
internal class ShouldAllowInitializationProvider(
    private val registry: ServicesRegistry,
) : Function0<ShouldAllowInitialization> {
    /**
     * If any key is unregistered, resolveService throws IllegalStateException before the
     * constructor runs. Singles resolved before the failure stay built and cached.
     */
    override fun invoke(): ShouldAllowInitialization {
            // Kotlin evaluates arguments left to right, so the five lookups run in this order.
            // Each result is cast to its key's type, which throws ClassCastException if the registry returns
            // another type. Argument order must match the constructor.
            return CommonShouldAllowInitialization(
            registry.resolveService(
                key = ServiceKey(
                    named = "",
                    type = AlternativeFlowReader::class,
                ),
            ),
            registry.resolveService(
                key = ServiceKey(
                    named = "",
                    type = CheckForGameIdAndTestModeChanges::class,
                ),
            ),
            registry.resolveService(
                key = ServiceKey(
                    named = "",
                    type = GetInitializationState::class,
                ),
            ),
            registry.resolveService(
                key = ServiceKey(
                    named = "",
                    type = SetInitializationState::class,
                ),
            ),
            registry.resolveService(
                key = ServiceKey(
                    named = "",
                    type = ValidateGameId::class,
                ),
            ),
        )
    }
}
