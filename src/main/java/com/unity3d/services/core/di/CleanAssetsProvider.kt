/*
 * Registry factory that builds a new CommonCleanAssets on each invoke and returns it as the
 * CleanAssets interface, keeping no state besides the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CleanAssets
import com.unity3d.ads.core.domain.CommonCleanAssets
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import kotlin.jvm.functions.Function0

internal class CleanAssetsProvider(private val registry: ServicesRegistry) : Function0<CleanAssets> {
    /**
     * Both lookups run again on every call, CacheRepository first, so if that lookup throws, the
     * diagnostic lookup is skipped.
     */
    override fun invoke(): CleanAssets {
        // Takes the same CacheRepository and SendDiagnosticEvent keys as the CacheFile factory;
        // argument order matches CommonCleanAssets' constructor.
        return CommonCleanAssets(
            registry.resolveService(ServiceKey("", CacheRepository::class)),
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class))
        )
    }
}
