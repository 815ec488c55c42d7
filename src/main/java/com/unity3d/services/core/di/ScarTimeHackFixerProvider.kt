/*
 * Creates a ScarTimeHackFixer that is given the registry's SendDiagnosticEvent, so it has a way to
 * report diagnostics.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.scar.ScarTimeHackFixer

internal class ScarTimeHackFixerProvider(private val registry: ServicesRegistry) : () -> ScarTimeHackFixer {
    override fun invoke(): ScarTimeHackFixer = ScarTimeHackFixer(registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)))
}
