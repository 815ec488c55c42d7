/*
 * Registry factory that pairs the unnamed GetGameId and SendDiagnosticEvent into a new
 * CommonCheckForGameIdAndTestModeChanges on every invoke and returns it through its interface; the
 * provider stores only the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.CheckForGameIdAndTestModeChanges
import com.unity3d.ads.core.domain.CommonCheckForGameIdAndTestModeChanges
import com.unity3d.ads.core.domain.GetGameId
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import kotlin.jvm.functions.Function0

/**
 * Provider for CheckForGameIdAndTestModeChanges, backed by CommonCheckForGameIdAndTestModeChanges.
 */
internal class CheckForGameIdAndTestModeChangesProvider(
    private val registry: ServicesRegistry,
) : Function0<CheckForGameIdAndTestModeChanges> {
    /**
     * The SendDiagnosticEvent key here is the same unnamed one that the CacheFile and CleanAssets
     * factories resolve, so all three get what the registry holds under it.
     */
    override fun invoke(): CheckForGameIdAndTestModeChanges {
            // GetGameId is resolved before SendDiagnosticEvent. A wrong type fails at the cast
            // when this runs, not at compile time.
            return CommonCheckForGameIdAndTestModeChanges(
            registry.resolveService(
                key = ServiceKey(
                    named = "",
                    type = GetGameId::class,
                ),
            ),
            registry.resolveService(
                key = ServiceKey(
                    named = "",
                    type = SendDiagnosticEvent::class,
                ),
            ),
        )
    }
}
