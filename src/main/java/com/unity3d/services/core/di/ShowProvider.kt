/*
 * Builds a new AndroidShow on each invoke from three unnamed registry entries: the ad repository,
 * the game server ID reader and the diagnostic event sender.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.domain.AndroidShow
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.Show
import kotlin.jvm.functions.Function0

internal class ShowProvider(private val registry: ServicesRegistry) : Function0<Show> {
    /**
     * A missing registration throws IllegalStateException from resolveService before the
     * constructor runs, so no AndroidShow is built with a missing dependency.
     */
    override fun invoke(): Show {
        // Argument order follows AndroidShow's constructor. All three types differ, so a
        // reordering fails to compile rather than silently swapping values.
        return AndroidShow(
            registry.resolveService(ServiceKey("", AdRepository::class)),
            registry.resolveService(ServiceKey("", GameServerIdReader::class)),
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class))
        )
    }
}
