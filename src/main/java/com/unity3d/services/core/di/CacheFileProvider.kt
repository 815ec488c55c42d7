/*
 * Registry factory that builds a new CommonCacheFile on each invoke from the unnamed
 * CacheRepository and SendDiagnosticEvent, and returns it as the CacheFile interface.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.CommonCacheFile
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import kotlin.jvm.functions.Function0

internal class CacheFileProvider(private val registry: ServicesRegistry) : Function0<CacheFile> {
    /**
     * Holds only the registry, so both dependencies are resolved again on every call and never
     * cached.
     */
    override fun invoke(): CacheFile {
        // Uses the same CacheRepository and SendDiagnosticEvent keys as the CleanAssets factory;
        // argument order matches CommonCacheFile's constructor.
        return CommonCacheFile(
            registry.resolveService(ServiceKey("", CacheRepository::class)),
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class))
        )
    }
}
